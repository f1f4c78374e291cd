/*
 * Inflates view_switcher into the SwitcherView, binds its two text views, wires their clicks and
 * keeps the selected side across saved state. The constructor registers this view with its own
 * notifier. onFinishInflate inflates once and fires that notifier, which calls onViewChanged to
 * find the views and run applyStyle. Saved state is a Bundle holding the parent state under
 * "instanceState" and the selection under "start".
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SwitcherView_ extends SwitcherView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public SwitcherView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewNotifier();
    }

    private void registerViewNotifier() {
        // Registration goes to whichever notifier is current. The view's own notifier is made
        // current just for this call, and the previous one is put back afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag ensures the layout is inflated and bound only once, even if this method runs
        // again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_switcher, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void saveStartState(Bundle outState) {
        // Saves the text view's live selection rather than the startSelected field.
        outState.putBoolean("start", isStartSelected());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState below.
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("instanceState");
        // The field is set before applyStyle so the restored side is selected again.
        super.startSelected = bundle.getBoolean("start");
        super.onRestoreInstanceState(superState);
        applyStyle();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle newState = new Bundle();
        newState.putParcelable("instanceState", superState);
        saveStartState(newState);
        return newState;
    }

    @Override
    public View internalFindViewById(int id) {
        // Lets the notifier look up the bound views within this view.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        startTextView = (AppCompatTextView) hasViews.internalFindViewById(R.id.start_text_view);
        endTextView = (AppCompatTextView) hasViews.internalFindViewById(R.id.end_text_view);

        // A missing id leaves that side without a click handler.
        if (startTextView != null) {
            startTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SwitcherView_.this.selectStart();
                }
            });
        }
        if (endTextView != null) {
            endTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SwitcherView_.this.selectEnd();
                }
            });
        }
        // Runs once both views are bound, the first point at which styling and selection can be
        // applied.
        applyStyle();
    }
}
