/*
 * Concrete SwitchSettingsView that inflates the switch row layout, finds the title and switch
 * views, and routes clicks on the root layout to onRootClicked. Registration with the per-instance
 * notifier happens in the constructor. The lookup and click wiring happen when onFinishInflate
 * first inflates and notifies, so binding works only after create or XML inflation.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SwitchSettingsView_
        extends SwitchSettingsView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SwitchSettingsView_(Context context) {
        super(context);
        inflateId();
    }

    /**
     * Only a context constructor exists, and create finishes inflation itself since no inflater
     * will.
     */
    public static SwitchSettingsView create(Context context) {
        SwitchSettingsView_ instance = new SwitchSettingsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void inflateId() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from inflating a second copy of the layout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_settings_switch, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        switchCompat = ((SwitchCompat) hasViews.internalFindViewById(R.id.switch_compat_settings_view));
        // The root click is attached only if the layout has that id. Without it, row taps neither
        // toggle the switch nor reach the stored click listener.
        View view_root_layout = hasViews.internalFindViewById(R.id.root_layout);
        if (view_root_layout != null) {
            view_root_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SwitchSettingsView_.this.onRootClicked(view);
                }
            });
        }
        refreshTitle();
    }

}
