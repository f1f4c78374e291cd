/*
 * Draws a glare image that sweeps left to right across the button, masked to the shape of the
 * button's background. While the button is attached, a java.util.Timer fires a
 * GlareButtonTimerTask every five seconds after a five-second delay. That task calls startGlare on
 * the UI thread, and the resulting ValueAnimator moves glareX and invalidates the view on each
 * frame. onSizeChanged sizes the glare, and onDetachedFromWindow cancels both the timer and any
 * running animator.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import java.util.Timer

class GlareButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var width = 0
    private var viewHeight = 0

    // Places the glare far past the left edge, so none of it shows before the first sweep.
    private var glareX = -Int.MAX_VALUE
    private var glareWidth = 0
    private var glareHeight = 0

    private var animator: ValueAnimator? = null

    private val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        isAntiAlias = true
    }
    private var timer: Timer? = null
    private var timerTask = GlareButtonTimerTask(context = context, button = this)
    private val glareDrawable: Drawable = ContextCompat.getDrawable(context, belrevia.feature.popups.R.drawable.a)!!
    private var aspectRatio = glareDrawable.intrinsicWidth / glareDrawable.intrinsicHeight.toFloat()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun onAnimatorUpdate(it: ValueAnimator) {
        // Skips frames that arrive before layout, while width and the glare size are still zero.
        if (!isLaidOut) return
        setGlareX(it.animatedValue as Int)
        invalidate()
    }

    private fun setGlareX(value: Int) {
        // onDraw centers the drawable on glareX, so the animated value acts as the glare's right
        // edge.
        glareX = value - glareWidth / 2
    }

    fun startGlare() {
        animator = ValueAnimator().apply {
            duration = 1000
            // With width 300 and glareWidth 30 the end value is 330, which puts the center at 315,
            // so the glare finishes just past the right side.
            setIntValues(width + glareWidth)
            addUpdateListener {
                onAnimatorUpdate(it)
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer = timer ?: Timer().apply {
            // A TimerTask can be scheduled only once, so each new Timer after a detach gets a
            // fresh task.
            timerTask = GlareButtonTimerTask(context = context, button = this@GlareButton)
            scheduleAtFixedRate(timerTask, 5000, 5000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
        animator?.cancel()
        animator?.removeAllListeners()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (glareX < -glareWidth / 2 && glareX > width + glareWidth / 2) {
            return
        }
        canvas.save()
        canvas.translate(glareX.toFloat(), (viewHeight / 2).toFloat())
        glareDrawable.setBounds(
            -glareWidth / 2,
            -glareHeight / 2,
            glareWidth / 2,
            glareHeight / 2
        )
        glareDrawable.draw(canvas)
        canvas.restore()

        // Clip the drawn content to the shape of the background
        background?.let {
            // When restored, the layer holding the background is combined with DST_IN, keeping
            // text, background and glare only where the background is opaque.
            canvas.saveLayer(0f, 0f, width.toFloat(), viewHeight.toFloat(), maskPaint)
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        this.width = width
        viewHeight = height
        glareHeight = height
        // The glare fills the view height and keeps the drawable's proportions: height 60 with
        // aspect 0.5 gives width 30.
        glareWidth = (glareHeight * aspectRatio).toInt()
    }
}
