/*
 * Displays a swipeable set of photos in a ViewPager2 inflated from view_photo_pager, with a text
 * indicator of the form page-of-pages. Callers supply items through setItems, which builds a new
 * PhotoPagerDelegationAdapter on each call and keeps the current page if it still exists. Pages
 * holding PhotoPagerDelegationAdapter.ItemData are rendered by PhotoPagerItemView. Pager callbacks
 * update the indicator and notify onPageChangeListener, taps reach onClickListener, and the
 * current page is saved to and restored from a Bundle.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.presentation.main.common.delegationadapter.AdapterDelegate
import com.bratevan.net.presentation.main.common.delegationadapter.AdapterDelegatesManager
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem
import com.bratevan.net.presentation.main.common.delegationadapter.DslListAdapterDelegate
import belrevia.core.utils.presentation.common.viewDpToPx
import date123.me.dating.app.R

class PhotoPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager2
    private val indicatorView: AppCompatTextView
    var photoPagerAdapter: PhotoPagerDelegationAdapter? = null
    var onClickListener: OnClickListener? = null
    private var smoothScroll = true
    var onPageChangeListener: OnPageChangeListener? = null

    init {
        isSaveEnabled = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val view = LayoutInflater.from(context).inflate(R.layout.view_photo_pager, this, true)
        viewPager = view.findViewById(R.id.view_pager)
        // photoPagerAdapter is still null at this point, so the pager has no adapter until
        // setItems runs.
        viewPager.adapter = photoPagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of exactly zero means the pager is resting on position, so the
                // listener is notified only for settled pages and not for every scroll frame.
                if (positionOffset == 0.0f) {
                    onPageChangeListener?.onPageChange(position, photoPagerAdapter!!.getItem(position) as DisplayableItem)
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Indicator numbering is one-based, so position 0 of 5 items reads as page 1 of 5.
                setIndicatorText(position + 1)
                super.onPageSelected(position)
            }
        })
        indicatorView = view.findViewById(R.id.indicator)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(indicatorView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }

    private fun refreshIndicator() {
        setIndicatorText(viewPager.currentItem + 1)
        // With no adapter or zero items, the indicator is hidden.
        indicatorView.visibility = if (photoPagerAdapter?.itemCount ?: 0 > 0) VISIBLE else GONE
    }

    private fun setIndicatorText(number: Int) {
        indicatorView.text = context.getString(R.string.page_of_pages, number, photoPagerAdapter?.itemCount ?: 0)
    }

    fun setItems(items: List<DisplayableItem>, vararg adapterDelegates: AdapterDelegate<DisplayableItem>) {
        // Read before the adapter is replaced so the same page can be reselected afterward,
        // without animation. For example, index 3 is restored when there are 5 new items but
        // skipped when there are only 3.
        val currentPosition = viewPager.currentItem
        // The built-in photo delegate is registered ahead of any delegates the caller passes.
        photoPagerAdapter = PhotoPagerDelegationAdapter(AdapterDelegatesManager(
            getAdapterDelegate(),
            *adapterDelegates),
            items)
        viewPager.adapter = photoPagerAdapter
        if (currentPosition < items.size) {
            viewPager.setCurrentItem(currentPosition, false)
        }
        refreshIndicator()
    }

    fun scrollToPosition(position: Int?, smooth: Boolean) {
        val currentItem = viewPager.currentItem
        // A null position skips this early return and means page 0. For example, null with 4 items
        // moves to page 0, while 7 with 4 items does nothing.
        if (position != null && currentItem == position) return
        val adapter = viewPager.adapter ?: return
        if (adapter.itemCount > 0 && position ?: 0 < adapter.itemCount) {
            viewPager.setCurrentItem(position ?: 0, smooth)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        try {
            val bundle = state as Bundle
            // Expects the Bundle written by onSaveInstanceState.
            val superParcelable = bundle.getParcelable<Parcelable?>(KEY_SUPER_STATE)
            val position = bundle.getInt(KEY_POSITION, 0)
            val count = viewPager.adapter?.itemCount ?: 0
            // The saved page is applied only if the adapter already holds more items than that
            // index; otherwise it is dropped.
            if (count > position) {
                viewPager.setCurrentItem(position, false)
            }
            super.onRestoreInstanceState(superParcelable)
        } catch (e: Exception) {
            // Any failure, such as a state that is not a Bundle, passes the original state
            // straight to the superclass.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state and the current page in a Bundle. If that throws, the error
        // message is logged and an empty Bundle is returned.
        return try {
            val superState = super.onSaveInstanceState()
            val bundle = Bundle()
            bundle.putParcelable(KEY_SUPER_STATE, superState)
            bundle.putInt(KEY_POSITION, viewPager.currentItem)
            bundle
        } catch (e: Exception) {
            BrateVanApplication.getInstance().sendLog("EmptyListPlaceholderView " + e.message)
            Bundle()
        }
    }

    fun setOffscreenPageLimit(limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    fun setPageTransformer(pageTransformer: ViewPager2.PageTransformer) {
        viewPager.setPageTransformer(pageTransformer)
    }

    /**
     * Builds the delegate for PhotoPagerDelegationAdapter.ItemData items. Each holder gets a new
     * PhotoPagerItemView, and each bind copies thumbUrl and url into it and installs a fresh click
     * listener.
     */
    private fun getAdapterDelegate(): AdapterDelegate<DisplayableItem> {
        return DslListAdapterDelegate(
            view = { PhotoPagerItemView(context) },
            predicate = { it is PhotoPagerDelegationAdapter.ItemData },
            initializer = { val vh = this
                vh.setBindingBlock {
                    val view = vh.itemView as PhotoPagerItemView
                    val item = vh.getItem() as PhotoPagerDelegationAdapter.ItemData
                    view.setItemData(PhotoPagerItemView.ItemData(
                        thumbUrl = item.thumbUrl,
                        url = item.url
                    ))
                    view.setOnClickListener {
                        // The position is read from the holder when the click happens, not
                        // captured at bind time, so it reflects where the item currently sits.
                        onClickListener?.onClick(vh.adapterPosition)
                    }
                }
            })
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    interface OnPageChangeListener {
        fun onPageChange(position: Int, item: DisplayableItem)
    }

    /**
     * Returns 44 dp converted to pixels by viewDpToPx, truncated toward zero.
     */
    fun getLineIndicatorHeight() = viewDpToPx(44f).toInt()

    companion object {
        private const val KEY_SUPER_STATE = "instanceState"
        private const val KEY_POSITION = "position"
    }
}
