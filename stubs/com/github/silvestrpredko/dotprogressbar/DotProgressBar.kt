// Stand-in for the dot-progress-bar view library (com.github.silvestrpredko.dotprogressbar), which no
// registry here serves: a row of dots, one after another grown and tinted from the start colour to the
// end colour, for as long as the view is shown.
package com.github.silvestrpredko.dotprogressbar

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class DotProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val argb = ArgbEvaluator()
    private var dotAmount = 5
    private var startColor = Color.GRAY
    private var endColor = Color.DKGRAY

    fun setDotAmount(amount: Int) {
        dotAmount = amount.coerceAtLeast(1)
        invalidate()
    }

    fun setStartColor(color: Int) {
        startColor = color
        invalidate()
    }

    fun setEndColor(color: Int) {
        endColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = (width - paddingLeft - paddingRight).toFloat() / dotAmount
        val maxRadius = min(slot, (height - paddingTop - paddingBottom).toFloat()) / 2f
        if (maxRadius <= 0f) return
        // Each dot takes STEP_MS in turn; the active one grows from 60% to full size.
        val cycle = (SystemClock.uptimeMillis() % (STEP_MS * dotAmount)).toFloat() / STEP_MS
        val active = cycle.toInt()
        val fraction = cycle - active
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until dotAmount) {
            val grow = if (i == active) fraction else 0f
            paint.color = argb.evaluate(grow, startColor, endColor) as Int
            canvas.drawCircle(paddingLeft + slot * (i + 0.5f), cy, maxRadius * (0.6f + 0.4f * grow), paint)
        }
        if (isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val STEP_MS = 300L
    }
}
