/*
 * Scales a bitmap to fill its bounds along one axis while keeping its aspect ratio. onBoundsChange
 * stores the bounds as floats and draw reads them, so nothing is drawn until bounds have been set.
 */
package com.bratevan.net.presentation.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log

/**
 * Draws the given bitmap scaled to keep its ratio (width over height) and centres it along the
 * axis with spare space.
 */
class RatioBitmapDrawable(private val bitmap: Bitmap) : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * Width over height, fixed at construction; a 200 by 100 bitmap gives 2.
     */
    private val ratio: Float = bitmap.width.toFloat() / bitmap.height

    private var bounds: RectF? = null

    private var boundsRatio: Float = 0f

    override fun draw(canvas: Canvas) {
        bounds?.let {
            // right and bottom serve as the available width and height; height is the drawn height
            // at full width, width the drawn width at full height.
            val height = it.right / ratio
            val width = it.bottom * ratio

            when {
                // Example: ratio 2 in 300 by 300 bounds gives height 150 and baseline 75, drawn
                // from y 75 to 225.
                height <= it.bottom -> {
                    val baseline = (it.bottom - height) / 2
                    Log.e(TAG, "scaledHeight($height) <= it.bottom(${it.bottom}) baseline $baseline")
                    val dst = RectF(it.left, baseline, it.right, baseline + height)
                    canvas.drawBitmap(bitmap, null, dst, paint)
                }
                // Reached when full width would overflow the height, which makes width smaller
                // than right; ratio 0.5 in 300 by 300 gives width 150, centred from x 75 to 225.
                width <= it.right -> {
                    val baseline = (it.right - width) / 2
                    Log.e(TAG, "scaledWidth($width) <= it.right(${it.right}) baseline $baseline")
                    val dst = RectF(baseline, it.top, baseline + width, it.bottom)
                    canvas.drawBitmap(bitmap, null, dst, paint)
                }
            }
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        Log.e(TAG, "width ${bounds.right} height ${bounds.bottom}")
        this.bounds = RectF(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
        this.boundsRatio = bounds.right.toFloat() / bounds.bottom.toFloat()
        super.onBoundsChange(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        private val TAG = RatioBitmapDrawable::class.java.simpleName
    }
}
