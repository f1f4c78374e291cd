/*
 * Concrete ButtonSettingsView that inflates the button row layout into itself and fills the
 * parent's view fields. Each constructor registers the instance with its own change notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, whose callback
 * onViewChanged looks up the title, root, arrow and progress views by id. Until that has run the
 * fields are null, so bindSetting and setProcessing need an instance from create or from XML
 * inflation.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ButtonSettingsView_
        extends ButtonSettingsView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so the layout is not inflated twice if that method runs
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ButtonSettingsView_(Context context) {
        super(context);
        inflateId();
    }

    public ButtonSettingsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateId();
    }

    /**
     * Views built in code get no onFinishInflate call from the framework, so create calls it to
     * inflate and bind.
     */
    public static ButtonSettingsView create(Context context) {
        ButtonSettingsView_ instance = new ButtonSettingsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void inflateId() {
        // Swaps in this instance's notifier only long enough to register the listener, then
        // restores whichever notifier was current.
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
            inflate(getContext(), R.layout.view_settings_button, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        rootLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.root_layout));
        arrowImage = ((ImageView) hasViews.internalFindViewById(R.id.right_arrow_image));
        progressBar = ((DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar));
        refreshTitle();
    }

}
