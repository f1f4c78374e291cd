/*
 * Subclass of ItemFilterView that inflates R.layout.view_item_filter into itself and binds the
 * layout's child views to the parent's fields. The constructor registers this instance with its
 * own OnViewChangedNotifier. onFinishInflate inflates the layout once and then fires that
 * notifier, which calls onViewChanged to look up each view by id and finish with
 * applyStoredAttributes. The parent's view fields therefore stay null until onFinishInflate has
 * run.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemFilterView_ extends ItemFilterView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemFilterView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    private void init_() {
        // Makes this instance's notifier the current one only long enough for the registration
        // below to land in it. The notifier that was current before is then put back, so the
        // static state is left as it was.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated call from inflating the layout a second time and adding a
        // duplicate set of children.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.view_item_filter, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.dividerTop = hasViews.internalFindViewById(R.id.divider_above);
        this.dividerBottom = hasViews.internalFindViewById(R.id.divider_below);
        this.iconImage = (ImageView) hasViews.internalFindViewById(R.id.item_ico);
        this.titleTextView = (TextView) hasViews.internalFindViewById(R.id.label_from_text);
        this.valueTextView = (TextView) hasViews.internalFindViewById(R.id.value_from_text);
        this.arrowImage = (ImageView) hasViews.internalFindViewById(R.id.arrow_image);
        this.switchCompat = (SwitchCompat) hasViews.internalFindViewById(R.id.switch_compat_item_filter_view);
        // Called last, once every field above is assigned, so it can use any of them.
        applyStoredAttributes();
    }
}
