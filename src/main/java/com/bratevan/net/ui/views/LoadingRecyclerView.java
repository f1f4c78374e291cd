/*
 * RecyclerView that asks a listener for more data when scrolling stops near the end of the list,
 * or near the start when the layout stacks from the end. A scroll listener calls checkLoadMore
 * each time scrolling goes idle. checkLoadMore reads the first visible position and the item count
 * from the layout manager. When that position is within countOffscreenToLoading items of the edge,
 * it calls OnLoadMoreListener.onLoadMore and sets loadingStopped. That flag blocks further
 * requests until the caller clears it with setStopLoading(false), which also re-checks at once.
 * The flag is saved with the parent's state in the instance state Bundle.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratevan.net.BrateVanApplication;

public class LoadingRecyclerView extends RecyclerView {
    private static final String LOG_TAG = "LoadingRecyclerView";

    private OnLoadMoreListener loadMoreListener;

    private boolean loadingStopped;
    private int itemCount;
    private int firstVisibleItem;
    private boolean lastItemVisible;
    /**
     * Threshold in items: a load is requested when the first visible position comes within this
     * many items of the list's far edge. Defaults to 24 and can be changed through
     * setCountOffscreenToLoading.
     */
    private int countOffscreenToLoading = 24;
    private int initialCountOffscreen = 24;

    public LoadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addScrollListener();
    }

    static void handleScrollIdle(LoadingRecyclerView loadingRecyclerView) {
        loadingRecyclerView.checkLoadMore();
    }

    private void checkLoadMore() {
        if (this.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
            this.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Set from the layout manager's stack-from-end setting. When true, checkLoadMore
            // measures the threshold from the start of the list instead of the end.
            this.lastItemVisible = layoutManager.getStackFromEnd();
        } else if (this.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) this.getLayoutManager();
            this.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            this.lastItemVisible = layoutManager.getStackFromEnd();
        }

        this.itemCount = this.getLayoutManager().getItemCount();
        // A position of -1 means no item is visible, for example on an empty list, so nothing is
        // checked.
        if (firstVisibleItem == -1) return;

        if (this.getLayoutManager() instanceof LinearLayoutManager && lastItemVisible) {
            // Example with the default threshold of 24 and stack-from-end on: a first visible
            // position of 10 gives 11 < 24, so a load is requested. A position of 30 gives 31,
            // which is not below 24, so nothing happens.
            if ((firstVisibleItem + 1 < countOffscreenToLoading) && !loadingStopped && loadMoreListener != null) {
                this.loadMoreListener.onLoadMore();
                setStopLoading(true);
            }
        } else if (firstVisibleItem + 1 > itemCount - countOffscreenToLoading
                && !loadingStopped && loadMoreListener != null) {
            // The listener call is posted to the main looper so it runs after this scroll callback
            // returns. The flag is set right away, so another idle event cannot queue a second
            // request in the meantime.
            Handler loadTimer = new Handler(Looper.getMainLooper());
            loadTimer.post(() -> invokeLoadMore());
            setStopLoading(true);
        }
    }

    private void invokeLoadMore() {
        // Checks the listener again because it may have been replaced or cleared before the posted
        // task runs.
        if (loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    private void addScrollListener() {

        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling becomes idle avoids running the check on every
                // scroll frame.
                if (newState == SCROLL_STATE_IDLE) {
                    handleScrollIdle(LoadingRecyclerView.this);
                }
            }
        });
    }


    public boolean isStopLoading() {
        return loadingStopped;
    }

    public int getCountOffscreenToLoading() {
        return countOffscreenToLoading;
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            if (state instanceof Bundle) {
                final Bundle b = (Bundle) state;
                // Restores the flag and unwraps the parent's saved state. A state that is not a
                // Bundle goes to the parent unchanged.
                loadingStopped = b.getBoolean("stopLoading");
                state = b.getParcelable("superState");
            }
        } catch (final Exception e) {
            // Any failure while unwrapping is logged to Crashlytics, and the parent is still
            // handed the state.
            FirebaseCrashlytics.getInstance().log("LoadingRecyclerView case 1");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        try {
            // Wraps the parent's state under "superState" and the flag under "stopLoading", the
            // same keys onRestoreInstanceState reads.
            final Bundle bundle = new Bundle();
            bundle.putParcelable("superState", super.onSaveInstanceState());
            bundle.putBoolean("stopLoading", loadingStopped);
            return bundle;
        } catch (final Exception e) {
            BrateVanApplication.getInstance().sendLog("LoadingRecyclerView " + e.getMessage());
            // On failure an empty Bundle is returned, so a later restore reads false for the flag.
            return new Bundle();
        }
    }

    public void setCountOffscreenToLoading(int countOffscreenToLoading) {
        this.countOffscreenToLoading = countOffscreenToLoading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    //it stops load continuous (When data not changed), it just works properly one time,
    //if you want to loading repeat, call it with 'false' after new data added to list.
    public void setStopLoading(boolean stopLoading) {
        Log.e(LOG_TAG, "setStopLoading " + stopLoading);
        this.loadingStopped = stopLoading;
        // Clearing the flag runs the check right away. If the list is still near its edge after
        // new data arrives, the next load is requested without waiting for another scroll.
        if (!stopLoading) checkLoadMore();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
