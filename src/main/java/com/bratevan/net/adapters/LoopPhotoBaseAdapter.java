package com.bratevan.net.adapters;

import belrevia.core.utils.presentation.adapters.ViewPagerAdapterBase;

import java.util.List;

/**
 * Adapter to work with viewPager in Loop mode
 */
public abstract class LoopPhotoBaseAdapter<T> extends ViewPagerAdapterBase<T> {

    protected int startPosition;

    /**
     * A null list just empties the adapter. Items are copied into the existing list, then the
     * start position is recomputed.
     */
    public void replaceItems(List<T> photoList) {
        items.clear();
        if (photoList != null) {
            items.addAll(photoList);
        }
        computeStartPosition();
    }

    private static final int LOOP_COUNTER = 1000; // Arbitrary big number

    /**
     * With 3 photos the count is 3000. A single photo stays at a count of 1.
     */
    @Override
    public int getCount() {
        // More than one photo is repeated to emulate an infinite loop
        return super.getCount() > 1 ? super.getCount() * LOOP_COUNTER : super.getCount();
    }

    void computeStartPosition() {
        // n × 1000 / 2 = n × 500 is always a multiple of n, so with 3 photos the start is 1500 and
        // shows photo 0.
        int photoPosition = getRealCount() * LOOP_COUNTER / 2;
        this.startPosition = photoPosition; // start in the middle of infinite loop
    }

    /**
     * Return start position for viewPager
     */
    public int getStartPosition() {
        return startPosition;
    }

    /**
     * Mod current position to get real position in data set
     */
    public int getRealPosition(int position) {
        // Returns -1 when empty, which avoids a modulo by zero.
        if (getRealCount() > 0) {
            return position % getRealCount();
        }
        else {
            return -1;
        }
    }

}
