/*
 * Makes the car picker row usable from code or XML. The first onFinishInflate inflates the row
 * layout into this view and fires the view's own notifier, which calls onViewChanged to fill
 * titleText and arrowImage. Until then both fields are null, so bind has to come after it. The
 * create factories run onFinishInflate right away.
 */
package com.bratevan.net.ui.views.extparams.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import date123.me.dating.app.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarManufacturerItemView_ extends CarManufacturerItemView implements HasViews, OnViewChangedListener {

    /**
     * A second onFinishInflate skips inflation, so the row's children are added only once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CarManufacturerItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CarManufacturerItemView create(Context context) {
        CarManufacturerItemView_ instance = new CarManufacturerItemView_(context, null);
        instance.onFinishInflate();
        return instance;
    }

    public static CarManufacturerItemView create(Context context, AttributeSet attrs) {
        CarManufacturerItemView_ instance = new CarManufacturerItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_car_manufacturer_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration goes to whichever notifier is current. So this view's own
        // notifier is swapped in, the view is registered on it, and the previous notifier is put
        // back.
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
        this.titleText = hasViews.internalFindViewById(R.id.title_text);
        this.arrowImage = hasViews.internalFindViewById(R.id.arrow_image);
    }
}
