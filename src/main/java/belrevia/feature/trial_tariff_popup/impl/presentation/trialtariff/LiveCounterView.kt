/*
 * Shows a centered number that first counts up to a target with a decelerating animation and then
 * keeps creeping upward at random. startDeceleration animates currentCount toward totalCount and,
 * when it ends, hands over to startIncrement. startIncrement runs an endless animator that serves
 * only as a frame tick and sometimes adds one. The count starts on attach if setValue has already
 * given a nonzero target; otherwise the startPending flag makes the first setValue after attach
 * start it. Both counts are saved in a Bundle next to the superclass state, and detaching ends
 * both animators.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import belrevia.feature.popups.R
import kotlin.random.Random

class LiveCounterView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = LiveCounterView::class.java.simpleName
    }

    private var totalCount = 0
    private var currentCount = 0

    private var startPending = false

    lateinit var appCompatTextView: AppCompatTextView

    var decelerateAnimator: ValueAnimator? = null
    var incrementAnimator: ValueAnimator? = null

    init {
        isSaveEnabled = true

        // Only views built in code get default layout params; inflated views take theirs from XML.
        if (attrs == null) {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        createTextView()
        // buildConstraints clones the current children, so the text view must be added first.
        buildConstraints()

    }

    private fun createTextView() {
        appCompatTextView = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // buildConstraints pins the view with id 1 to all four parent edges, so the two ids
            // must match.
            id = 1
            text = ""
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.k
                )
            )
            typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
            textSize = context.resources.getDimensionPixelSize(R.dimen.a).toFloat()
            includeFontPadding = false
        }
        addView(appCompatTextView)

    }

    private fun startDeceleration() {
        // When the count is already at or past the target, the text is set directly and the random
        // increments start right away.
        if (currentCount >= totalCount) {
            appCompatTextView.text = currentCount.toString()
            startIncrement()
            return
        }
        decelerateAnimator = ValueAnimator.ofInt(currentCount, totalCount).apply {
            addUpdateListener {
                onDecelerationUpdate(it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    startIncrement()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            // This is integer division: with currentCount 120 and totalCount 500, 120 / 500 is 0,
            // which is replaced by 1, so the run lasts 4000 ms.
            duration = (((currentCount / totalCount).toFloat()
                .let { if (it == 0f) 1f else it }) * 4000).toLong()
            interpolator = DecelerateInterpolator(3f)
            start()
        }
    }

    private fun onDecelerationUpdate(it: ValueAnimator) {
        // The text is updated only when the integer value changes, not on every frame.
        if (currentCount != it.animatedValue as Int) {
            currentCount = it.animatedValue as Int
            appCompatTextView.post {
                updateText()
            }
        }
    }

    private fun updateText() {
        appCompatTextView.text = currentCount.toString()
    }

    private fun startIncrement() {
        // The animated range is never read; the infinite repeat keeps update callbacks coming as a
        // tick until detach.
        incrementAnimator = ValueAnimator.ofInt(currentCount, currentCount + 100).apply {
            addUpdateListener {
                onIncrementUpdate(it)
            }
            duration = 30000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    // Randomly bumps the counter on roughly one of every 101 animation frames
    private fun onIncrementUpdate(it: ValueAnimator) {
        if (Random.nextInt(0, 101) == 1) {
            currentCount++
            appCompatTextView.post {
                updateTextOnIncrement()
            }
        }
    }

    private fun updateTextOnIncrement() {
        appCompatTextView.text = currentCount.toString()
    }

    private fun buildConstraints() {
        ConstraintSet().apply {
            clone(this@LiveCounterView)
            connect(
                1,
                ConstraintSet.START,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                1,
                ConstraintSet.END,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.END
            )
            connect(
                1,
                ConstraintSet.TOP,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                1,
                ConstraintSet.BOTTOM,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            applyTo(this@LiveCounterView)
        }
    }

    override fun onAttachedToWindow() {
        Log.e(TAG, "onAttachedToWindow")
        super.onAttachedToWindow()
        // Zero means no target has been set yet, so the start waits for setValue.
        if (totalCount == 0) {
            startPending = true
        } else {
            startDeceleration()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() jumps the counter to totalCount and fires onAnimationEnd, which starts a new
        // increment animator; ending incrementAnimator afterwards stops that one, so the order of
        // these steps matters.
        decelerateAnimator?.end()
        decelerateAnimator = null
        incrementAnimator?.end()
        incrementAnimator = null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        Log.e(TAG, "onRestoreInstanceState")
        try {
            // Only a Bundle is unpacked; the superclass gets its own state back from the nested
            // key.
            if (state is Bundle) {
                totalCount = state.getInt("totalCountValue")
                currentCount = state.getInt("currentCountValue")
                super.onRestoreInstanceState(state.getParcelable("superState"))
            }
        } catch (e: Exception) {
            // Leaves a Crashlytics breadcrumb and hands the raw state to the superclass.
            FirebaseCrashlytics.getInstance().log("LiveCounterView case 1")
            super.onRestoreInstanceState(state)
        }

    }

    override fun onSaveInstanceState(): Parcelable? {
        Log.e(TAG, "onSaveInstanceState")
        val bundle = Bundle()
        bundle.apply {
            // These keys must match the ones read in onRestoreInstanceState.
            putParcelable("superState", super.onSaveInstanceState())
            putInt("totalCountValue", totalCount)
            putInt("currentCountValue", currentCount)
        }
        return bundle
    }

    fun setValue(value: Int) {
        Log.e(TAG, "setValue")
        // Only the first value after a deferred attach starts the animation; later values change
        // the target but do not restart a count that is already running.
        if (totalCount != value) {
            totalCount = value
            if (startPending) {
                startPending = false
                startDeceleration()
            }
        }

    }
}
