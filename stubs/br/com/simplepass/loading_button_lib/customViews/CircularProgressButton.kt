// Stand-in for the loading-button library (br.com.simplepass.loading_button_lib), which no registry
// here serves: a button that, while loading, hides its text and draws a spinning arc in its centre.
package br.com.simplepass.loading_button_lib.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import kotlin.math.min

class CircularProgressButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()
    private var textColorsBeforeLoading: ColorStateList? = null

    /** Shows the loading arc in place of the text until [revertAnimation]. */
    fun startAnimation() {
        if (textColorsBeforeLoading != null) return
        textColorsBeforeLoading = textColors
        arcPaint.color = currentTextColor
        setTextColor(Color.TRANSPARENT)
        invalidate()
    }

    /** Brings the text back. */
    fun revertAnimation() {
        val colors = textColorsBeforeLoading ?: return
        textColorsBeforeLoading = null
        setTextColor(colors)
        invalidate()
    }

    /** Ends the loading state for good, when the screen goes away. */
    fun dispose() {
        revertAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (textColorsBeforeLoading == null) return
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) * 0.6f
        if (size <= 0f) return
        arcPaint.strokeWidth = size / 10f
        val cx = width / 2f
        val cy = height / 2f
        arcBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        val angle = (SystemClock.uptimeMillis() % TURN_MS) * 360f / TURN_MS
        canvas.drawArc(arcBounds, angle, 270f, false, arcPaint)
        postInvalidateOnAnimation()
    }

    private companion object {
        const val TURN_MS = 1000L
    }
}
