/*
 * A horizontal LinearLayout built in code as a pill: a rounded background filled with a brand
 * color, an icon slot that stays hidden until setIcon receives a nonzero id, and a single-line,
 * all-caps label. The view marks itself clickable and focusable, so a listener set on it responds
 * to taps anywhere on the pill.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import belrevia.core.utils.R

/**
 * A pill button with an optional icon before its label.
 */
class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        val padding = resources.getDimensionPixelSize(R.dimen.c)
        setPadding(padding, 0, padding, 0)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.g)
        background = android.graphics.drawable.GradientDrawable().apply {
            // The radius is half of the same dimension used as the minimum height, so at that
            // height the ends are full semicircles; for example, a 48px dimension gives a 24px
            // radius.
            cornerRadius = resources.getDimensionPixelSize(R.dimen.g) / 2f
            setColor(ContextCompat.getColor(context, R.color.n))
        }

        // Starting hidden means a text-only button shows no empty slot, and because a hidden child
        // is skipped by LinearLayout, its end margin adds no gap either.
        iconView.isVisible = false
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.a)
        })

        titleView.setTextColor(ContextCompat.getColor(context, R.color.F))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView.isAllCaps = true
        titleView.maxLines = 1
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * 0 removes the icon.
     */
    fun setIcon(@DrawableRes resId: Int) {
        iconView.isVisible = resId != 0
        // For 0 the previous drawable is kept but hidden; a later nonzero id replaces it and shows
        // the icon again.
        if (resId != 0) iconView.setImageResource(resId)
    }

    fun setText(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    fun setText(text: CharSequence?) {
        titleView.text = text
    }
}
