package com.bratevan.net.ui.views;

import android.view.View;

/**
 * Holds a row view of a ListView adapter together with its position, and passes taps on it to
 * the click listener.
 */
public class ViewWrapper<V extends View, T> {

    private final V view;
    private final int position;
    private final int viewType;

    public interface ClickListener {
        void onItemClick(int position, View view);
    }

    public ViewWrapper(V view, int position, int viewType, ClickListener clickListener) {
        this.view = view;
        this.position = position;
        this.viewType = viewType;
        if (clickListener != null) {
            view.setOnClickListener(v -> clickListener.onItemClick(this.position, v));
        }
    }

    public V getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }

    public int getViewType() {
        return viewType;
    }
}
