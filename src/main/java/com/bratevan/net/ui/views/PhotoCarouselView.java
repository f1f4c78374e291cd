package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.bratevan.net.adapters.LoopPhotoBaseAdapter;

/**
 * The photo pager at the top of the own profile. With the looping adapter it opens in the middle
 * of the repeated pages, so it can be swiped either way from the first photo.
 */
public class PhotoCarouselView extends ViewPager {

    public PhotoCarouselView(Context context) {
        super(context);
    }

    public PhotoCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopPhotoAdapter(LoopPhotoBaseAdapter<?> adapter) {
        setAdapter(adapter);
        setCurrentItem(adapter.getStartPosition(), false);
    }
}
