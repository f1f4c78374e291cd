/*
 * A page carousel with a tab indicator that advances one page every two seconds once an adapter is
 * set. A java.util.Timer schedules the ticks, and each tick posts the page change to the UI
 * thread, wrapping from the last page to the first. Auto-sliding stops for good when the user
 * drags or setCurrentItemWithStop is called. It pauses while the view is detached, and
 * resumeAutoSlide records whether to restart it on reattach.
 */
package belrevia.feature.inapp_billing.impl.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import belrevia.core.utils.presentation.adapters.ViewPagerAdapter
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.databinding.ViewOnBoardBinding
import java.util.Timer
import java.util.TimerTask

class IabOnBoardingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    val adapter: ViewPagerAdapter?
        get() = binding.viewPagerInReviewBadge.adapter as ViewPagerAdapter?

    private val binding = ViewOnBoardBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )
    private var autoSlideTimer: Timer? = null
    /**
     * True only between a detach that cancelled a running timer and the next attach.
     */
    private var resumeAutoSlide = false

    init {
        applyAttributes(binding, attrs, defStyleAttr)
        addPageChangeListener()
    }

    /**
     * Any earlier timer is cancelled first, so repeated calls don't leave two tick schedules
     * running.
     */
    fun setAdapter(adapter: ViewPagerAdapter) {
        binding.viewPagerInReviewBadge.adapter = adapter
        binding.tabIndicatorInReviewBadge.setViewPager(binding.viewPagerInReviewBadge)


        autoSlideTimer?.cancel()
        autoSlideTimer = Timer()
        autoSlideTimer?.scheduleAtFixedRate(SliderTimer(), 2000, 2000)
    }


    /**
     * After this, auto-sliding stays off until setAdapter is called again, even across detach and
     * reattach.
     */
    fun setCurrentItemWithStop(currentItem: Int) {
        binding.viewPagerInReviewBadge.currentItem = currentItem
        autoSlideTimer?.cancel()
        autoSlideTimer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeAutoSlide) {
            resumeAutoSlide = false
            autoSlideTimer = Timer()
            autoSlideTimer?.scheduleAtFixedRate(SliderTimer(), 2000, 2000)
        }
    }

    override fun onDetachedFromWindow() {
        // Record this before cancelling, since the lines below null the timer.
        resumeAutoSlide = autoSlideTimer != null
        autoSlideTimer?.cancel()
        autoSlideTimer = null
        super.onDetachedFromWindow()
    }

    private fun applyAttributes(
        binding: ViewOnBoardBinding, attrs: AttributeSet?, defStyleAttr: Int?
    ) {
        // Fills the parent's height and wraps its own width.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.K0, defStyleAttr!!, 0
            )

            typedArray.getDimension(
                R.styleable.K0_iabOnBoardDimension, resources.getDimension(R.dimen.a)
            )

            typedArray.recycle()
        }
    }

    private fun addPageChangeListener() {
        binding.viewPagerInReviewBadge.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
                // Stop auto-sliding once the user starts dragging
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    autoSlideTimer?.cancel()
                    autoSlideTimer = null
                }
            }
        })
    }

    inner class SliderTimer() : TimerTask() {
        override fun run() {
            val vp = binding.viewPagerInReviewBadge
            // Timer ticks run on a background thread, so the page change is posted to the UI
            // thread.
            rootView.post {
                // With three pages the order is 0, 1, 2, then back to 0.
                if (vp.currentItem < vp.adapter!!.count - 1) vp.currentItem =
                    vp.currentItem + 1
                else vp.currentItem = 0
            }
        }
    }
}
