/*
 * Paints two dots of diameter dotSize, both centred on the horizontal middle of the bounds, one
 * touching the top edge and one touching the bottom. The paint colour is fixed once at
 * construction. onBoundsChange caches the bounds as floats, and draw paints nothing until that has
 * run.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import belrevia.feature.popups.R

class TimerDigitDividerBackgroundDrawable(
    private val context: Context
) : Drawable() {

    private var rectF: RectF? = null
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.j)
    }
    private val dotSize = context.resources.getDimension(R.dimen.d)

    override fun draw(canvas: Canvas) {
        // Two dots centred horizontally: one at the top, one at the bottom
        rectF?.let {
            // For right 20, bottom 60 and dotSize 8, the centres are (10, 4) and (10, 56), each
            // with radius 4.
            canvas.drawCircle(it.right / 2, dotSize / 2, dotSize / 2, paint)
            canvas.drawCircle(it.right / 2, it.bottom - dotSize / 2, dotSize / 2, paint)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun onBoundsChange(bounds: Rect) {
        rectF = RectF(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
        super.onBoundsChange(bounds)
    }

}
