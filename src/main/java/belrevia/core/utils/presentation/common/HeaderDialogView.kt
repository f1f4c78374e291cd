/*
 * A FrameLayout built in code from three overlapping children: a square back ImageView at the
 * start, a full-width title TextView, and a square close ImageView at the end, all tinted with one
 * color. Both buttons forward their clicks to the single OnClickButtons listener set through
 * setOnClickButtons; until one is set, or after null is passed, clicks do nothing. The title is
 * set either from a string resource or from text.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import belrevia.core.utils.R

/**
 * Dialog header: a back button at the start, the centred title and a close button at the end.
 */
class HeaderDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnClickButtons {
        fun onBackClick()
        fun onCloseClick()
    }

    /**
     * One dimension serves as each button's width and height and as the title's start and end
     * margins, so the text region ends exactly where the buttons begin.
     */
    private val buttonSize = resources.getDimensionPixelSize(R.dimen.g)
    private val titleView = TextView(context)
    private val backButton = ImageView(context)
    private val closeButton = ImageView(context)
    /**
     * The click lambdas read this field at click time rather than capturing it in init, so a
     * listener set any time after construction still receives clicks.
     */
    private var onClickButtons: OnClickButtons? = null

    init {
        val tint = ContextCompat.getColor(context, R.color.I)
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        backButton.setColorFilter(tint)
        backButton.scaleType = ImageView.ScaleType.CENTER
        backButton.setOnClickListener { onClickButtons?.onBackClick() }
        addView(backButton, LayoutParams(buttonSize, buttonSize, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextColor(tint)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.gravity = Gravity.CENTER
        addView(
            titleView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
                // Equal margins on both sides keep the centred text in the middle of the header
                // and clear of both buttons; with a margin on one side only, the text would drift
                // off centre.
                marginStart = buttonSize
                marginEnd = buttonSize
            }
        )

        closeButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material)
        closeButton.setColorFilter(tint)
        closeButton.scaleType = ImageView.ScaleType.CENTER
        closeButton.contentDescription = resources.getString(R.string.close)
        closeButton.setOnClickListener { onClickButtons?.onCloseClick() }
        addView(closeButton, LayoutParams(buttonSize, buttonSize, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * A hidden back button stays out of the layout; the title keeps its centre.
     */
    fun setVisibleBackButton(visible: Boolean) {
        backButton.isVisible = visible
    }

    fun setOnClickButtons(onClickButtons: OnClickButtons?) {
        this.onClickButtons = onClickButtons
    }
}
