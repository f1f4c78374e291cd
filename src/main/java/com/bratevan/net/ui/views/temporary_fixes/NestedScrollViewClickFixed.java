package com.bratevan.net.ui.views.temporary_fixes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that lets a tap through while a fling is still settling: the tap stops the
 * fling and the view under the finger still gets its click, where the plain view swallows it.
 */
public class NestedScrollViewClickFixed extends NestedScrollView {

    private static final long FLING_SETTLE_MS = 100;

    private long lastScrollTime;

    public NestedScrollViewClickFixed(Context context) {
        super(context);
    }

    public NestedScrollViewClickFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        lastScrollTime = System.currentTimeMillis();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && System.currentTimeMillis() - lastScrollTime < FLING_SETTLE_MS) {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            return false;
        }
        return intercept;
    }
}
