/*
 * Builds the gift grid page in code. build constructs it and runs onFinishInflate at once, which
 * inflates the page layout into the view. The view's own notifier then finds the RecyclerView and
 * ProgressBar and calls initViews to attach the grid adapter. setProgressBarVisibility before that
 * point would meet a null field.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseGiftView_ extends ChooseGiftView implements HasViews, OnViewChangedListener {

    /**
     * A repeated onFinishInflate skips this block, so the layout's children are not added a second
     * time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChooseGiftView_(Context context) {
        super(context);
        init_();
    }

    public static ChooseGiftView build(Context context) {
        ChooseGiftView_ instance = new ChooseGiftView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_choose_gift, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        this.progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        // initViews uses recyclerView, so it runs only after both lookups.
        initViews();
    }
}
