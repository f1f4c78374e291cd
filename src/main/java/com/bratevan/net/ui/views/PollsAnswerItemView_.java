/*
 * Creates PollsAnswerItemView rows from code. The constructor registers the view as a listener of
 * its own notifier; onFinishInflate then inflates the answer layout into the view once and has
 * that notifier call onViewChanged, which finds the answer text view and stores it in the parent
 * class's field. build runs onFinishInflate at once, so the field is ready before bind.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import date123.me.dating.app.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollsAnswerItemView_ extends PollsAnswerItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PollsAnswerItemView_(Context context) {
        super(context);
        init_();
    }

    public static PollsAnswerItemView build(Context context) {
        PollsAnswerItemView_ instance = new PollsAnswerItemView_(context);
        // A view made with new is not inflated from XML, so the framework would not call this for
        // it; calling it here looks up the views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_polls_answer_item, this);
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
        this.answerText = hasViews.internalFindViewById(R.id.answer_text);
    }
}
