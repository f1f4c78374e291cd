/*
 * Concrete TextSettingsView that inflates the text row layout and looks up the title, root, value
 * text and guideline by id. Each constructor registers onViewChanged with this instance's
 * notifier. The first onFinishInflate inflates and notifies, after which setValue and bindSetting
 * have their views.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextSettingsView_
        extends TextSettingsView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TextSettingsView_(Context context) {
        super(context);
        inflateId();
    }

    /**
     * Used for XML inflation. The superclass reads the title attribute here, and the title appears
     * once refreshTitle runs after inflation.
     */
    public TextSettingsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateId();
    }

    /**
     * create calls onFinishInflate because a view built in code is not finished by the framework.
     */
    public static TextSettingsView create(Context context) {
        TextSettingsView_ instance = new TextSettingsView_(context);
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
            inflate(getContext(), R.layout.view_settings_text, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        rootLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.root_layout));
        valueText = ((TextView) hasViews.internalFindViewById(R.id.value_text));
        guideline = ((Guideline) hasViews.internalFindViewById(R.id.guideline));
        refreshTitle();
    }

}
