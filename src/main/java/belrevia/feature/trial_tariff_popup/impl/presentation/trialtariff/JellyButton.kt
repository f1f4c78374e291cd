/*
 * Provides a button that plays a two-stage bounce, triggered either by a repeating timer or by
 * clicks, with the mode read once from a styleable attribute at construction. In timer mode, a
 * java.util.Timer started on attach fires a JellyButtonTimerTask every five seconds, and that task
 * calls playBounce on the UI thread; detaching cancels the timer. In click mode,
 * setOnClickListener wraps the caller's listener, so a click plays the bounce and then forwards
 * the click. A click that arrives while a bounce is still running is dropped.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.appcompat.widget.AppCompatButton
import belrevia.feature.popups.R
import kotlin.math.cos
import kotlin.math.pow

class JellyButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var animating = false

    // Timer mode applies when no attributes are given or the attribute is absent.
    private var animationActivator: AnimationActivator = AnimationActivator.Timer

    private var timerTask = JellyButtonTimerTask(context = context, button = this)

    private var wrappedClickListener: OnClickListener? = null

    private var timer: java.util.Timer? = null

    init {
        readAttributes(attrs, defStyleAttr)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.G0,
                defStyleAttr!!,
                0
            )
            animationActivator =
                when (typedArray.getInt(R.styleable.G0_jellyAnimationActivator, 0)) {
                    1 -> AnimationActivator.Click
                    else -> AnimationActivator.Timer
                }
            typedArray.recycle()
        }
    }

    sealed class AnimationActivator {
        object Click : AnimationActivator()
        object Timer : AnimationActivator()
    }

    private fun handleClick(listener: OnClickListener?, view: View) {
        when (animationActivator) {
            is AnimationActivator.Click -> {
                // The animating flag is set when the first stage starts and cleared when the
                // second ends, so a click during a bounce does nothing and never reaches the
                // listener.
                if (!animating) {
                    playBounce()
                    listener?.onClick(this)
                }
            }
            is AnimationActivator.Timer -> {
                listener?.onClick(this)
            }
        }
    }

    private fun startTimer() {
        // An existing timer is kept, so a repeated attach does not schedule a second task.
        timer?.let { return }
        // A TimerTask can be scheduled only once, so each new Timer gets a fresh one.
        timerTask = JellyButtonTimerTask(context = context, button = this)
        timer = java.util.Timer().apply {
            scheduleAtFixedRate(timerTask, 5000, 5000)
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun playBounce() {
        if (visibility != VISIBLE) {
            return
        }
        val animation1 = AnimationUtils.loadAnimation(context, R.anim.b)
        val animation2 = AnimationUtils.loadAnimation(context, R.anim.a)
        val interpolator = MyBounceInterpolator(0.25, 25.0)
        animation2.interpolator = interpolator

        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The second stage starts only when the first ends, so the two play one after the
                // other.
                this@JellyButton.startAnimation(animation2)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                animating = true
            }
        })
        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        this.startAnimation(animation1)
    }

    class MyBounceInterpolator(amplitude: Double, frequency: Double) : Interpolator {
        private var amplitude: Double
        private var frequency: Double

        init {
            this.amplitude = amplitude
            this.frequency = frequency
        }

        // Damped oscillation that settles at 1
        override fun getInterpolation(time: Float): Float {
            // amplitude sets the decay time and frequency the angular speed; with 0.25 and 25, t =
            // 0 gives 0 and t = 1 gives 1 - e^-4 * cos 25, about 0.982.
            return (-1 * Math.E.pow(-time / amplitude) * cos(frequency * time) + 1).toFloat()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animationActivator is AnimationActivator.Timer) {
            startTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animationActivator is AnimationActivator.Timer) {
            stopTimer()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Every click is routed through handleClick, which decides whether to bounce and whether
        // to forward the click.
        wrappedClickListener = OnClickListener { view ->
            handleClick(l, view)
        }
        super.setOnClickListener(wrappedClickListener)
    }
}
