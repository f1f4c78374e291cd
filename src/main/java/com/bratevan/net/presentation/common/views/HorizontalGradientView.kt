/*
 * Fills its measured area with a linear gradient that runs down the y axis from opaque black to
 * transparent. onSizeChanged rebuilds the shader from the new height. onDraw then traces a
 * rectangle over the measured bounds and paints it with that shader. A software layer is set when
 * the view is constructed.
 */
package com.bratevan.net.presentation.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class HorizontalGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val path = Path()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.moveTo(0f, 0f)
        path.lineTo(measuredWidth.toFloat(),0f)
        path.lineTo(measuredWidth.toFloat(),0f)
        path.lineTo(measuredWidth.toFloat(),measuredHeight.toFloat())
        path.lineTo(0f, measuredHeight.toFloat())
        path.lineTo(0f,0f)
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from y=0 to y=h. For h=200, y=0 is black, y=100 is about
        // half-transparent black and y=200 is transparent. CLAMP keeps the end colours beyond that
        // range.
        paint.shader = LinearGradient(0f,0f,0f,h.toFloat(), Color.BLACK,Color.TRANSPARENT, Shader.TileMode.CLAMP)
    }

}
