/*
 * Draws page dots for a ViewPager and keeps their highlight in step with it. setViewPager detaches
 * the listener from any earlier pager, rebuilds one dot per adapter page and attaches the
 * listener. Page selections and the initial call both go through select, which sets each dot's
 * alpha.
 */
package belrevia.feature.inapp_billing.impl.presentation

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the pager it follows; the current page's dot is opaque.
 */
class IabOnBoardPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so the listener can be removed from this pager when another one is set.
     */
    private var viewPager: ViewPager? = null

    private val dotColor = 0xFF808080.toInt()

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = select(position)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Builds the dots from the pager's current adapter; call it again after the adapter changes.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        removeAllViews()
        // Converts six density-independent pixels into pixels for the dot diameter, with half of
        // that as the margin on each side. At density 2.0, a dot is 12px wide and takes 24px of
        // the row.
        val size = (6 * resources.displayMetrics.density).toInt()
        repeat(viewPager.adapter?.count ?: 0) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(dotColor)
                }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        viewPager.addOnPageChangeListener(pageChangeListener)
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (index in 0 until childCount) {
            // A position with no matching dot leaves every dot at 0.3.
            getChildAt(index).alpha = if (index == position) 1f else 0.3f
        }
    }

}
