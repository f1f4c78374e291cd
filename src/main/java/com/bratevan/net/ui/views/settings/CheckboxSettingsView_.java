/*
 * Concrete CheckboxSettingsView that inflates the checkbox row layout and fills the title, root
 * and check-image fields. The constructor registers onViewChanged with a per-instance notifier.
 * onFinishInflate inflates the layout once and fires that notifier, so the fields are ready only
 * after create or XML inflation.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckboxSettingsView_
        extends CheckboxSettingsView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls skip inflation and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckboxSettingsView_(Context context) {
        super(context);
        inflateId();
    }

    /**
     * Calls onFinishInflate itself because a view built in code is not finished by a layout
     * inflater.
     */
    public static CheckboxSettingsView create(Context context) {
        CheckboxSettingsView_ instance = new CheckboxSettingsView_(context);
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
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_settings_checkbox, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        rootLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.root_layout));
        checkImage = ((ImageView) hasViews.internalFindViewById(R.id.check_image));
        refreshTitle();
    }

}
