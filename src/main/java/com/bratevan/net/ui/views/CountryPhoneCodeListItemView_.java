/*
 * Builds the country row in code: the layout is inflated once, then its flag, name and code views
 * are written into the parent's fields. Construction registers the row as a listener on a private
 * notifier. build forces onFinishInflate, which inflates the layout and fires that notifier, and
 * onViewChanged then does the three id lookups.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import date123.me.dating.app.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountryPhoneCodeListItemView_ extends CountryPhoneCodeListItemView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a later call from the framework does not add a second
     * copy of the layout.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-row notifier; only this row is registered on it, so notifying it binds no other view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CountryPhoneCodeListItemView_(Context context) {
        super(context);
        init_();
    }

    public static CountryPhoneCodeListItemView build(Context context) {
        CountryPhoneCodeListItemView_ instance = new CountryPhoneCodeListItemView_(context);
        // Without this call the row would have no children and bind would meet null fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached to this row itself, which is why the lookups below search this
            // view.
            inflate(getContext(), R.layout.view_country_phone_code_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is replaced only for the registration and put back
        // afterwards, so other views being built are not affected.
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
        // All three lookups depend on these ids being in the row layout; a missing id leaves that
        // field null.
        this.flagImage = hasViews.internalFindViewById(R.id.flag_image);
        this.nameText = hasViews.internalFindViewById(R.id.name_text);
        this.phoneCodeText = hasViews.internalFindViewById(R.id.phone_code_text);
    }
}
