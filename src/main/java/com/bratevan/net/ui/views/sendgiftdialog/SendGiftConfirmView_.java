/*
 * Builds the confirm page in code. build constructs it and runs onFinishInflate, which inflates
 * the confirm layout into this vertical LinearLayout and fires the view's own notifier. The
 * notifier calls onViewChanged, which finds the six child views and then runs initViews to hook up
 * the switch and the send button. bind and setGiftSend write to those views, so they can only
 * follow build.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.view.View;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendGiftConfirmView_ extends SendGiftConfirmView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so any later call skips inflating and notifying.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SendGiftConfirmView_(Context context) {
        super(context);
        init_();
    }

    public static SendGiftConfirmView build(Context context) {
        SendGiftConfirmView_ instance = new SendGiftConfirmView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_send_gift_confirm, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets the current static notifier, so this view's own notifier is swapped
        // in for the call and the previous one is put back.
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
        this.recipientPhotoImage = hasViews.internalFindViewById(R.id.recipient_photo_image);
        this.recipientNameText = hasViews.internalFindViewById(R.id.recipient_name_text);
        this.giftImage = hasViews.internalFindViewById(R.id.gift_image);
        this.priceText = hasViews.internalFindViewById(R.id.price_text);
        this.privateSwitch = hasViews.internalFindViewById(R.id.private_switch);
        this.sendButton = hasViews.internalFindViewById(R.id.send_button);
        initViews();
    }
}
