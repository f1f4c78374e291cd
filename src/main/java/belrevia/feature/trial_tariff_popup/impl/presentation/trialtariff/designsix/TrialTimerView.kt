/*
 * Shows a countdown as two-digit hour, minute and second cells and ticks it down once a second.
 * setTimer stores a remaining duration in milliseconds and starts a java.util.Timer whose task
 * hops to the Activity's UI thread. On each tick that task splits remainingMillis into sections,
 * redraws the cells and then subtracts one second. remainingMillis, sections and countDownTimer
 * are shared by setTimer, the tick and onDetachedFromWindow.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import belrevia.feature.trial_tariff_popup.databinding.ViewTrialTariffTimerBinding
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class TrialTimerView : ConstraintLayout {

    private var remainingMillis: Long = 0

    private var sections = SectionsData()

    private var countDownTimer: Timer? = null

    private var binding: ViewTrialTariffTimerBinding? = null
    /**
     * Throws if read before init assigns binding. Every constructor delegates to the
     * three-argument one, which calls init, so binding is set once construction finishes.
     */
    private val viewBinding: ViewTrialTariffTimerBinding get() = binding!!

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        // Only a view created in code without XML attributes gets these settings: it fills its
        // parent and has a transparent background. A view inflated from XML keeps its own layout
        // params.
        if (attributeSet == null) {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }

        binding = ViewTrialTariffTimerBinding.inflate(LayoutInflater.from(context), this)

        viewBinding.hoursBackground.background = TimerDigitBackgroundDrawable(context)
        viewBinding.minutesBackground.background = TimerDigitBackgroundDrawable(context)
        viewBinding.secondsBackground.background = TimerDigitBackgroundDrawable(context)
        viewBinding.hoursDivider.background = TimerDigitDividerBackgroundDrawable(context)
        viewBinding.minutesDivider.background = TimerDigitDividerBackgroundDrawable(context)
    }

    private fun updateViews() {
        // While less than an hour remains, the hour cell and its divider are hidden, so the view
        // shows only minutes and seconds.
        viewBinding.hoursBackground.isVisible = if (sections.hours > 0) true else false
        viewBinding.hoursText.isVisible = if (sections.hours > 0) true else false
        viewBinding.hoursLabel.isVisible = if (sections.hours > 0) true else false
        viewBinding.hoursDivider.isVisible = if (sections.hours > 0) true else false

        viewBinding.minutesBackground.isVisible = true
        viewBinding.minutesText.isVisible = true
        viewBinding.minutesLabel.isVisible = true
        viewBinding.minutesDivider.isVisible = true
        viewBinding.secondsBackground.isVisible = true
        viewBinding.secondsText.isVisible = true
        viewBinding.secondsLabel.isVisible = true

        viewBinding.hoursText.text = String.format(Locale.ENGLISH, "%02d", sections.hours)
        viewBinding.minutesText.text = String.format(Locale.ENGLISH, "%02d", sections.minutes)
        viewBinding.secondsText.text = String.format(Locale.ENGLISH, "%02d", sections.seconds)
    }

    private fun recalculateSections() {
        // Example: 3,725,000 ms gives 1 hour. The 125,000 ms left gives 2 minutes, and the final
        // 5,000 ms gives 5 seconds, shown as 01:02:05.
        val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis).toInt()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis - 3600000 * hours).toInt()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis - 3600000 * hours - 60000 * minutes).toInt()

        // Once remainingMillis drops below zero the parts can come out negative, so they are
        // clamped and the cells stay at 00.
        sections.hours = if (hours < 0) 0 else hours
        sections.minutes = if (minutes < 0) 0 else minutes
        sections.seconds = if (seconds < 0) 0 else seconds
    }

    fun setTimer(endTime: Long) {
        // The argument is used as the remaining duration in milliseconds, not as a clock time.
        remainingMillis = endTime

        // Cancelling the previous Timer keeps a second call from running two countdowns against
        // the same remainingMillis.
        countDownTimer?.cancel()
        countDownTimer = Timer()

        val timerTask = object : TimerTask() {
            override fun run() {
                // Ticks once a second; the view is updated on the UI thread of the hosting activity
                (context as Activity).runOnUiThread {
                    // Cancelling stops later ticks, but this tick still redraws the clamped zero
                    // values.
                    if (remainingMillis < 0) {
                        countDownTimer?.cancel()
                    }

                    recalculateSections()
                    updateViews()

                    remainingMillis -= 1000
                }
            }
        }

        // A zero delay draws the first value at once, and each later tick is scheduled one second
        // after the previous one.
        countDownTimer?.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    /**
     * Stops the ticks when the view leaves the window. A reattached view stays frozen until
     * setTimer is called again.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    private class SectionsData(
        var hours: Int = 0,
        var minutes: Int = 0,
        var seconds: Int = 0
    )
}
