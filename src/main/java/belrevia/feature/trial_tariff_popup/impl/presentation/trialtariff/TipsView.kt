/*
 * Draws a speech-bubble tip: a rounded rectangle with a downward triangular pointer centred under
 * it, with one centred, auto-sized title line inside. Styled attributes are read once in init.
 * They fill the fields used to build the title view and, when attributes are present, install an
 * inner drawable as the background. onLayout splits the view's height into body and pointer parts
 * and stores them in fields that the drawable reads at draw time, so the shape depends on a layout
 * pass having run. setTitle later replaces the text of that single title view.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import belrevia.feature.popups.R

class TipsView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * These three are set in onLayout and read by TipsDrawable.draw; they stay 0 until the first
     * layout pass.
     */
    private var bodyHeight: Float = 0f
    private var pointerHeight: Float = 0f
    private var pointerWidth: Float = 0f
    private var position: Int = 0
    private var titleText: String? = null
    private var textColor: Int = 0
    private var allCaps: Boolean = false
    private var titleView: AppCompatTextView? = null

    init {
        readAttributes(attrs, defStyleAttr)
    }

    /**
     * Called once from readAttributes, even when there are no attributes; then the text starts
     * empty and the colour keeps its default 0.
     */
    private fun createTitleView() {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        titleView = AppCompatTextView(context).also {
            it.setTextColor(textColor)
            it.layoutParams = layoutParams
            it.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            it.text = titleText ?: ""
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            it.includeFontPadding = false

            it.isAllCaps = allCaps
        }
        // Uniform auto-size scales the text so it fits the view's box instead of using a fixed
        // size.
        titleView?.let { TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) }
        titleView?.let { addView(it) }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                it,
                R.styleable.B2,
                defStyleAttr ?: 0,
                0
            )
            position = ta.getInt(R.styleable.B2_tipsPosition, 0)
            titleText = ta.getText(R.styleable.B2_tipsTitle)?.toString()
            textColor = ta.getInt(R.styleable.B2_tipsTextColor, 0)
            allCaps = ta.getBoolean(R.styleable.B2_tipsAllCaps, false)

            // The background is only set when attributes are present, so a TipsView built in code
            // gets no bubble shape.
            background = TipsDrawable(position)

            ta.recycle()
        }

        createTitleView()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Height 100 gives a body of 80, a pointer height of 20 and a pointer width of 40.
        bodyHeight = (bottom - top) * 0.8f
        pointerHeight = (bottom - top) - bodyHeight
        pointerWidth = pointerHeight * 2

        titleView?.let {
            val params = it.layoutParams as LayoutParams
            // This raises the text by half the pointer height (10 in that example), so it sits
            // over the body rather than the whole view.
            params.bottomMargin = pointerHeight.toInt() / 2

            it.layoutParams = params
        }
    }

    fun setTitle(title: String) {
        Log.e("TipsView", "setTitle $title")
        titleView?.text = title
    }

    private inner class TipsDrawable(
        private val backgroundColor: Int
    ) : Drawable() {
        private var paint: Paint
        private var cornerRadius: Float = 30f

        init {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = backgroundColor
            paint.style = Paint.Style.FILL_AND_STROKE

            // Building the drawable switches the enclosing view to a software layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun draw(canvas: Canvas) {
            canvas.drawRoundRect(
                RectF(0f, 0f, measuredWidth.toFloat(), bodyHeight),
                cornerRadius,
                cornerRadius,
                paint
            )

            val path = Path()
            // The base starts one pixel above the body's bottom so the triangle overlaps the
            // rectangle. With width 200, body 80 and pointer 20, the base runs from x 80 to 120 at
            // y 79, and the tip is at (100, 100).
            path.moveTo((measuredWidth / 2).toFloat() - pointerWidth / 2, bodyHeight - 1)
            path.lineTo((measuredWidth / 2).toFloat() + pointerWidth / 2, bodyHeight - 1)
            path.lineTo(measuredWidth / 2f, measuredHeight.toFloat())
            path.lineTo((measuredWidth / 2).toFloat() - pointerWidth / 2, bodyHeight - 1)
            path.close()

            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity(): Int {
            // Reported as translucent because the area outside the body and pointer is left
            // unpainted.
            return PixelFormat.TRANSLUCENT
        }
    }
}
