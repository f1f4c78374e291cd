/*
 * Subclass of ParamsProfileView that inflates R.layout.view_params_profile into itself and binds
 * the title, edit icon and list view to the parent's fields. It wires a tap on the edit icon to
 * notifyActionClicked. The constructor registers this instance with its own notifier.
 * onFinishInflate inflates the layout once and fires the notifier, which runs onViewChanged.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParamsProfileView_ extends ParamsProfileView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ParamsProfileView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    private void init_() {
        // This instance's notifier is current only while the registration runs; the previous
        // notifier is put back afterwards.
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
        // Guard against inflating the layout a second time on a repeated call.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.view_params_profile, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleText = (TextView) hasViews.internalFindViewById(R.id.title_text);
        this.editImage = (ImageView) hasViews.internalFindViewById(R.id.edit_image);
        this.expandedListView = (ExpandableHeightListView) hasViews.internalFindViewById(R.id.expanded_list_view);
        View view = this.editImage;
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ParamsProfileView_.this.notifyActionClicked();
                }
            });
        }
        // Called last because refreshView uses all three bound fields together with the attributes
        // read in the parent constructor.
        refreshView();
    }
}
