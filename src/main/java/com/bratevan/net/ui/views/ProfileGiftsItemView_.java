/*
 * Creates ProfileGiftsItemView cells from code and fills in their gift image view. build
 * constructs the cell and calls onFinishInflate, which inflates the gift layout into it on the
 * first call only and then triggers onViewChanged to store the image view in the field that bind
 * uses.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import date123.me.dating.app.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileGiftsItemView_ extends ProfileGiftsItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileGiftsItemView_(Context context) {
        super(context);
        init_();
    }

    public static ProfileGiftsItemView build(Context context) {
        ProfileGiftsItemView_ instance = new ProfileGiftsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again and adding a second copy of
        // its views.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_profile_gifts_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in for the call and the previous one put back, leaving other registrations where
        // they were.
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
        this.giftImage = hasViews.internalFindViewById(R.id.gift_image);
    }
}
