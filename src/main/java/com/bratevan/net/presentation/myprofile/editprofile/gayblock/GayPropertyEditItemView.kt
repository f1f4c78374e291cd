package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import belrevia.core.utils.domain.models.my_profile.ExtParam
import date123.me.dating.app.R

/**
 * One row of the gay block: the title of the parameter, its chosen values below it and a divider
 * under the row. A tap reports the parameter.
 */
class GayPropertyEditItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = AppCompatTextView(context)
    private val valueView = AppCompatTextView(context)
    private val dividerView = View(context)

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle)
        titleView.setPadding(padding, padding / 2, padding, 0)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_high_contrast))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_middle))
        valueView.setPadding(padding, 0, padding, padding / 2)
        valueView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray_medium))
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_divider))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(valueView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(dividerView, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    /**
     * A date parameter shows its date; a list shows its selected values, or noSelectedText when
     * none is chosen.
     */
    fun bind(
        param: ExtParam,
        noSelectedText: String,
        isDivider: Boolean,
        listener: EditGayBlockParametersAdapter.OnClickListener
    ) {
        titleView.text = param.title.orEmpty()
        valueView.text = if (param.type == "date") {
            param.date.ifEmpty { noSelectedText }
        } else {
            param.selectedValuesToString(noSelectedText)
        }
        dividerView.visibility = if (isDivider) View.VISIBLE else View.GONE
        setOnClickListener { listener.onClick(param) }
    }
}
