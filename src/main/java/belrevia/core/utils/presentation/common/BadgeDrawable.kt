/*
 * Draws a tinted bitmap scaled to the bounds and, for a positive count, a pill with the number at
 * its upper right. setCount redraws only on a change, and setAlpha fades icon, pill and text
 * together.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import belrevia.core.utils.R

/**
 * The burger icon as a View drawable, with a red pill badge holding the count. As in
 * BurgerCounterIcon, the badge starts at the centre and shows only when the count is above 0.
 */
class BadgeDrawable(context: Context) : Drawable() {

    private val density = context.resources.displayMetrics.density
    private val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.M0)
    /**
     * Intrinsic size is 24dp: at density 2.0 that is 48 pixels each way.
     */
    private val size = (24 * density).toInt()

    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        // SRC_IN keeps the bitmap's alpha and fills it with one colour; setColorFilter replaces
        // this tint.
        colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.D), PorterDuff.Mode.SRC_IN)
    }
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.r)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.F)
        textSize = 11 * density
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    }

    private var count = 0

    fun setCount(count: Int) {
        if (this.count != count) {
            this.count = count
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        icon?.let {
            canvas.drawBitmap(it, null, bounds, iconPaint)
        }
        if (count <= 0) return
        val text = count.toString()
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val badgeHeight = 17 * density
        // The pill is at least 20dp wide, otherwise the text plus 4dp each side: at density 2.0,
        // text 30px wide gives max(40, 46) = 46px.
        val badgeWidth = maxOf(20 * density, 8 * density + textBounds.width())
        // The pill starts at the horizontal centre and at the top edge, so a wide count can reach
        // past the right edge of the bounds.
        val left = bounds.exactCenterX()
        val top = bounds.top.toFloat()
        // A radius of half the height gives fully round ends.
        canvas.drawRoundRect(RectF(left, top, left + badgeWidth, top + badgeHeight), badgeHeight / 2, badgeHeight / 2, badgePaint)
        // Text bounds are measured from the baseline origin, so left and bottom are subtracted to
        // centre the glyphs' ink in the pill.
        canvas.drawText(
            text,
            left + (badgeWidth - textBounds.width()) / 2f - textBounds.left,
            top + (badgeHeight + textBounds.height()) / 2f - textBounds.bottom,
            textPaint
        )
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        iconPaint.alpha = alpha
        badgePaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        iconPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
