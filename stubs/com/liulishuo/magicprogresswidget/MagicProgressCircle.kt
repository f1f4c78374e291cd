// Stand-in for the magic-progress-widget library (com.liulishuo.magicprogresswidget), which no
// registry here serves: a progress ring, a faint full circle with a turning arc over it, drawn for as
// long as the view is shown.
package com.liulishuo.magicprogresswidget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The white arc spans a quarter turn and its start follows uptime, making one full turn every 1200
 * ms; the stroke is a twelfth of the smaller padded side, inset by half a stroke.
 */
class MagicProgressCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val stroke = size / 12f
        paint.strokeWidth = stroke
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = (size - stroke) / 2f
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.color = TRACK_COLOR
        canvas.drawOval(bounds, paint)
        paint.color = Color.WHITE
        val angle = (SystemClock.uptimeMillis() % TURN_MS) * 360f / TURN_MS
        canvas.drawArc(bounds, angle - 90f, 90f, false, paint)
        if (isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val TURN_MS = 1200L
        const val TRACK_COLOR = 0x40FFFFFF
    }
}
