/*
 * ViewPager that shifts page indexes by the adapter's page count: setCurrentItem adds the count
 * and getCurrentItem subtracts it, so callers work with unshifted indexes. Both calls read
 * getAdapter(), so an adapter must be set before either is used.
 */
package com.bratevan.net.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomInfinitePageAdapter extends ViewPager {
    private int getOffset() {
        return getAdapter().getCount();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Example with 5 pages: setCurrentItem(2) moves the pager to page 7, and getCurrentItem
        // then reports 7 - 5 = 2.
        super.setCurrentItem(item + getOffset(), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem() - getOffset();
    }

    protected CustomInfinitePageAdapter() {
        super(null, null);
    }

    public CustomInfinitePageAdapter(Context context) {
        super(context);
    }

    public CustomInfinitePageAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
