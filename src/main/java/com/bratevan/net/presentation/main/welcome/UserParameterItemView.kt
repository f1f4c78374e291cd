/*
 * A ConstraintLayout row that inflates an icon, a title and a values text from
 * ViewUserParameterItemBinding as its own children. During init, attributes from the
 * UserParameterItemView styleable set the default values, title, values, icon, icon tint and
 * values colour. setValues falls back to defaultValues and hides the values text when nothing
 * remains to show.
 */
package com.bratevan.net.presentation.main.welcome

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bratevan.net.R
import com.bratevan.net.databinding.ViewUserParameterItemBinding

class UserParameterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: ViewUserParameterItemBinding

    /**
     * Read when setValues runs, so it must be set before values are applied.
     */
    var defaultValues: String? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewUserParameterItemBinding.inflate(inflater, this, true)

        applyAttributes(binding, attrs, defStyleAttr)
    }

    private fun applyAttributes(
        binding: ViewUserParameterItemBinding,
        attrs: AttributeSet?,
        defStyleAttr: Int?
    ) {
        // Replaces any layout params with wrap-content in both dimensions.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.UserParameterItemView,
                defStyleAttr!!,
                0
            )
            // Attributes are read by index 0 to 5 in styleable order. defaultValues is read before
            // setValues so the fallback also applies to values given in XML.
            defaultValues = typedArray.getString(0)
            setTitle(typedArray.getString(3))
            setValues(typedArray.getString(4))

            val iconResource = typedArray.getResourceId(1, 0)
            // A resource id of 0 means no icon was given. The tint is applied only with an icon
            // and a non-zero colour, so a colour value of 0 never becomes a tint.
            if (iconResource != 0) {
                binding.iconImage.setImageResource(iconResource)
                val iconColor = typedArray.getColor(2, 0)
                if (iconColor != 0) {
                    ImageViewCompat.setImageTintList(binding.iconImage, ColorStateList.valueOf(iconColor))
                }
            }

            // When index 5 is absent, the text_high_contrast colour is used.
            val valuesTextColor = typedArray.getColor(
                5, ContextCompat.getColor(
                    context,
                    date123.me.dating.app.R.color.text_high_contrast
                )
            )
            binding.valuesText.setTextColor(valuesTextColor)
            // The TypedArray is recycled after the last read.
            typedArray.recycle()
        }
    }

    fun setTitle(title: String?) {
        binding.titleText.text = title
    }

    fun setValues(values: String?) {
        var localText = values
        // For example, setValues("") with defaultValues "Any" shows "Any". With defaultValues
        // null, the values text becomes GONE.
        if (localText == null || localText.isEmpty()) {
            localText = defaultValues
        }
        binding.valuesText.visibility = if (localText == null || localText.isEmpty())
            GONE else VISIBLE
        binding.valuesText.text = localText
    }

}
