/*
 * Keeps ViewPager paging but turns off every user touch, so only code such as setCurrentItem moves
 * between pages.
 */
package com.bratevan.net.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only from code: swipes are ignored.
 */
public class DisabledViewPager extends ViewPager {

    public DisabledViewPager(Context context) {
        super(context);
    }

    public DisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting lets touches reach the page's own children.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes nothing, so a drag can never start a page swipe.
        return false;
    }
}
