/*
 * Paints the background of one timer digit: a rounded rectangle in one colour, crossed by a thin
 * horizontal band in a second colour. onBoundsChange caches the bounds as floats, and draw reads
 * that cache, so nothing is painted until bounds are first set. Both colours are looked up again
 * on every draw, and the single paint is recoloured between the two shapes.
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

class TimerDigitBackgroundDrawable(
    private val context: Context
) : Drawable() {

    private var rectF: RectF? = null
    private var cornerRadius = context.resources.getDimension(R.dimen.b)
    private var lineHeight = context.resources.getDimension(R.dimen.c)
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        rectF?.let {
            paint.color = ContextCompat.getColor(context, R.color.i)
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, paint)
            // Horizontal line across the vertical centre of the digit
            paint.color = ContextCompat.getColor(context, R.color.j)
            // The band is centred on bottom / 2 with height lineHeight, so for bottom 100 and
            // lineHeight 4 it spans y 48 to 52 across the full width.
            canvas.drawRect(
                it.left,
                it.bottom / 2 - lineHeight / 2,
                it.right,
                it.bottom / 2 + lineHeight / 2,
                paint
            )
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
