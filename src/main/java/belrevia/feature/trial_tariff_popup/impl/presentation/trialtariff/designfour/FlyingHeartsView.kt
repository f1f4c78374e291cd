package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import belrevia.feature.popups.R
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random

class FlyingHeartsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The hearts to draw here
     */
    private val hearts = arrayOfNulls<FlyingHeart>(heartsCount)

    /**
     * The base drawable for all hearts
     */
    private lateinit var heartDrawable: Drawable
    private var baseSpeed = 0f

    /**
     * This is a size unit. Where a single unit represents the [FlyingHeart] scale = 1f
     */
    private var sizeUnit = 0f

    /**
     * Ratio between width and height of the drawable
     */
    private var aspectRatio = 0f
    /**
     * Fixed seed, so every view instance produces the same sequence of heart sizes, positions and
     * speeds.
     */
    private val random = Random(1337)
    private var animator: TimeAnimator? = null
    private var currentPlayTime: Long = 0

    init {
        initDrawable(context)
    }

    private fun initDrawable(context: Context) {
        heartDrawable = ContextCompat.getDrawable(context, R.drawable.b)!!
        val drawableSize = max(heartDrawable.intrinsicWidth, heartDrawable.intrinsicHeight)
        // One unit is a fifth of the larger intrinsic side, e.g. a 100x80 drawable gives sizeUnit
        // 20.
        sizeUnit = drawableSize / 5f
        aspectRatio = heartDrawable.intrinsicWidth / heartDrawable.intrinsicHeight.toFloat()
        baseSpeed = 200 * resources.displayMetrics.density
    }

    private fun resetHeart(heart: FlyingHeart, parentWidth: Int, parentHeight: Int) {
        // Scale falls in [0.45, 1.0).
        heart.scale = 0.45f + 0.55f * random.nextFloat()
        heart.x = parentWidth * random.nextFloat()
        // Start below the bottom edge by one heart size plus up to a quarter of the height, so
        // hearts enter staggered from below. E.g. height 800, sizeUnit 20, scale 1 gives y between
        // 820 and 1020.
        heart.y = parentHeight.toFloat()
        heart.y += sizeUnit * heart.scale
        heart.y += parentHeight * random.nextFloat() / 4f
        heart.alpha = 0.5f * heart.scale + 1f * random.nextFloat()
        // Bigger, more opaque hearts rise faster. E.g. density 2 gives baseSpeed 400 px/s; scale 1
        // and alpha 1 give 400 px/s.
        heart.speed = baseSpeed * heart.alpha * heart.scale
    }

    private fun advanceHearts(millis: Float) {
        val seconds = millis / 1000f
        val width = width
        val height = height
        hearts.forEach { heart ->
            if (heart != null) {
                heart.y -= heart.speed * seconds
                // Recycle a heart only once it is fully above the top edge.
                if (heart.y + heart.scale * sizeUnit < 0) {
                    resetHeart(heart, width, height)
                }
            }
        }
    }

    /**
     * The animator exists only while attached, so calls before attach or after detach do nothing.
     */
    fun startAnimation() {
        animator?.start()
        if (animator?.isPaused == true) {
            animator?.currentPlayTime = currentPlayTime
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator = TimeAnimator().apply {
            setTimeListener { _, _, deltaTime ->
                if (!isLaidOut) {
                    return@setTimeListener
                }
                advanceHearts(deltaTime.toFloat())
                invalidate()
            }
        }
    }

    /**
     * Cancel and drop the listeners so the detached view is no longer advanced or invalidated.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator?.setTimeListener(null)
        animator?.removeAllListeners()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        val height = height
        hearts.forEach { heart ->
            if (heart != null) {
                val heartSize = heart.scale * sizeUnit
                // Hearts entirely above or below the view are not drawn.
                if (heart.y + heartSize < 0 || heart.y - heartSize > height) {
                    return@forEach
                }
                val restore = canvas.save()
                canvas.translate(heart.x, heart.y)

                // Bounds are centered on the heart and sized by its scale
                // Set the drawable alpha
                var width = heartSize.roundToInt()
                var h = (width / aspectRatio).roundToInt()

                // Bounds reach heartSize on each side, so the drawn heart is twice heartSize wide.
                heartDrawable.setBounds(-width, -h, width, h)
                heartDrawable.alpha = (175 * heart.alpha).roundToInt().coerceAtMost(255)
                heartDrawable.draw(canvas)
                canvas.restoreToCount(restore)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Every size change replaces all hearts, restarting the whole field.
        for (i in hearts.indices) {
            val heart = FlyingHeart()
            resetHeart(heart, w, h)
            hearts[i] = heart
        }
    }

    /**
     * This class contains all the info about a flying heart that is drawn on the screen
     */
    class FlyingHeart {
        /**
         * X position of the heart (bitmap center)
         */
        var x = 0f

        /**
         * Y position of the heart (bitmap center)
         */
        var y = 0f

        /**
         * Scale to be applied to the heart
         */
        var scale = 0f

        /**
         * Alpha to be applied to the heart
         */
        var alpha = 0f

        /**
         * How much pixels the heart is moving per second
         */
        var speed = 0f
    }

    companion object {
        private const val heartsCount = 16
    }
}
