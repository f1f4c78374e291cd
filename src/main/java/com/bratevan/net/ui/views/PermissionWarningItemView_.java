/*
 * Subclass of PermissionWarningItemView that inflates R.layout.view_permission_warning_item into
 * itself and binds the title, description and allow button to the parent's fields. It wires a tap
 * on the button to notifyAllowClicked. The constructor registers this instance with its own
 * notifier. onFinishInflate inflates the layout once and fires the notifier, which runs
 * onViewChanged and then bindText.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PermissionWarningItemView_ extends PermissionWarningItemView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PermissionWarningItemView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    private void init_() {
        // Makes this instance's notifier current only for the registration below, then restores
        // the previous one.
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
        // The flag stops a repeated call from inflating the layout and adding the children again.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.view_permission_warning_item, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.title_text_view);
        this.descriptionView = (TextView) hasViews.internalFindViewById(R.id.description_text_view);
        this.allowButton = (AppCompatButton) hasViews.internalFindViewById(R.id.allow_button);
        // The listener is attached only when the button exists in the layout.
        if (this.allowButton != null) {
            this.allowButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionWarningItemView_.this.notifyAllowClicked();
                }
            });
        }
        // Comes last, after both text views are assigned, so the title and description taken from
        // XML have somewhere to go.
        bindText();
    }
}
