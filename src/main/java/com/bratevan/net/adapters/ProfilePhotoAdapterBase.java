/*
 * Pager adapter over a list of page views. When loopMode is not 0, it rotates that list so swiping
 * past either end wraps around: scroll callbacks move the last view to the front or the first view
 * to the back, then call notifyDataSetChanged. That call raises suppressCallback, so the next
 * onPageSelected only records the position. Every other selection reports a 1-based index and a
 * length to OnPageChangeListener.
 */
package com.bratevan.net.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class ProfilePhotoAdapterBase<T, V extends View> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    protected List<T> originalItems;
    protected List<V> views;
    private int loopMode;
    private OnPageChangeListener pageChangeListener;
    private int currentPosition;

    protected List<T> items;

    private boolean shiftPending;
    private boolean suppressCallback;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Answers from the rotated views list, so after each rotation the pager moves pages to
        // their new indexes and drops views that are gone.
        int index = views.indexOf(object);
        return index == -1 ? POSITION_NONE : index;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void notifyDataSetChanged() {
        this.suppressCallback = true;
        super.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        if (loopMode == 0) {
            return;
        }
        // The parameter is a scroll state, and 0 is the idle state. This branch runs once a swipe
        // settles on the first page: moving the last view to the front puts a page before it
        // again.
        if (currentPosition == 0 && position == 0) {
            views.add(0, views.get(views.size() - 1));
            views.remove(views.size() - 1);
            notifyDataSetChanged();
        } else if (currentPosition == getCount() - 1 && position == 0) {
            // remove(Object) drops the first match, which is the original at index 0, so the net
            // effect is a rotation left by one.
            views.add(views.get(0));
            views.remove(views.get(0));
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        if (suppressCallback) {
            suppressCallback = false;
            return; // skip the callback that follows notifyDataSetChanged
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(
                    getRealPosition() + 1,
                    loopMode == 1 ? items.size() - 2 : items.size());
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // shiftPending stays true after this, so the initial front shift happens on the first
        // scroll only.
        if (!shiftPending && loopMode != 0) {
            shiftPending = true;
            views.add(0, views.get(views.size() - 1));
            views.remove(views.size() - 1);
            notifyDataSetChanged();
        }

    }

    public int getRealPosition() {
        int pos = originalItems.indexOf(views.get(currentPosition));
        // In loopMode 1, indexes above 1 drop by 2, for example 4 becomes 2. A view missing from
        // originalItems gives -1, which is reported as index 0.
        if (loopMode == 1 && pos > 1) {
            pos -= 2;
        }
        return pos;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int index, int length);
    }
}
