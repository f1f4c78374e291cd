/*
 * Cycles through pairs of reviews in a ViewSwitcher, showing a new pair every 5 seconds with the
 * in and out animations. setPairs stores the list and starts a Timer; each tick hops to the UI
 * thread, fills the hidden ReviewPairsView with the next pair and switches to it. The timer stops
 * on detach and restarts on attach if a list has been set. The context must be an Activity,
 * because ticks are posted through runOnUiThread.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import belrevia.feature.popups.R
import java.util.Timer
import java.util.TimerTask

class ReviewPairsSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewSwitcher(
    context,
    attrs
) {

    /**
     * Each side of a pair may be null and is converted to ReviewPairsView.ReviewData before
     * display.
     */
    class Review(
        val rating: Float,
        val reviewText: String,
        val name: String,
        val photoUrl: String?,
    )

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var reviews: List<Pair<Review?, Review?>>? = null
    /**
     * Starts at -1 so the first tick shows index 0; setPairs does not reset it.
     */
    private var currentIndex = -1

    init {
        val animIn = AnimationUtils.loadAnimation(getContext(), R.anim.c)
        val animOut = AnimationUtils.loadAnimation(getContext(), R.anim.d)
        inAnimation = animIn
        outAnimation = animOut
        // ViewSwitcher calls the factory for both of its children, so it holds two ReviewPairsView
        // instances to alternate between.
        setFactory { createReviewView(context) }
    }

    private fun createReviewView(context: Context): View {
        return ReviewPairsView(context)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    /**
     * Does nothing for a null or empty list. With 3 pairs the index runs 0, 1, 2, 0; after a
     * switch to a 3-pair list from index 4, it becomes 5 and wraps to 0.
     */
    private fun showNextPair() {
        reviews?.let { reviews ->
            if (reviews.isEmpty()) return@let
            ++currentIndex
            if (currentIndex >= reviews.size) {
                currentIndex = 0
            }
            (nextView as ReviewPairsView).setData(reviews[currentIndex].mapNotNullToData())
            showNext()
        }
    }

    private fun scheduleTimer() {
        cancelTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                (context as Activity).runOnUiThread {
                    showNextPair()
                }
            }
        }

        // cancelTimer has just cleared timer, so a new Timer is made; its first run has no delay,
        // then one follows every 5000 ms.
        timer = (timer ?: Timer().also {
            it.scheduleAtFixedRate(timerTask!!, 0, 5_000)
        })
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Rejects any other child, whether added in code or from XML, because showNextPair casts
        // nextView to ReviewPairsView.
        if (child !is ReviewPairsView) {
            throw IllegalArgumentException("PairsReviewsSwitcher children must be instances of ReviewPairsView")
        }
        super.addView(child, index, params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reviews?.let {
            scheduleTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    fun setPairs(reviews: List<Pair<Review?, Review?>>?) {
        this.reviews = reviews
        // Starts at once, even before attachment or with a null list, in which case each tick does
        // nothing.
        scheduleTimer()
    }

    /**
     * Converts each side on its own, so a pair with one null review shows only the other.
     */
    private fun Pair<Review?, Review?>.mapNotNullToData(): Pair<ReviewPairsView.ReviewData?, ReviewPairsView.ReviewData?> {
        return first?.let {
            ReviewPairsView.ReviewData(
                rating = it.rating,
                reviewText = it.reviewText,
                name = it.name,
                photoUrl = it.photoUrl,
            )
        } to second?.let {
            ReviewPairsView.ReviewData(
                rating = it.rating,
                reviewText = it.reviewText,
                name = it.name,
                photoUrl = it.photoUrl,
            )
        }
    }
}
