/*
 * Declares the views and bindable variables for the plain request-details layout and leaves the
 * binding work to a subclass. inflate inflates that layout and casts the result. The subclass's
 * setters write the protected @Bindable fields, which its executeBindings reads to fill the text
 * views and to wire the button and long-click listeners.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belrevia.core.utils.database.restlogging.JustRestRequests;

import date123.me.dating.app.R;

public abstract class FragmentLoggingRestRequestDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the array the subclass builds with
     * mapBindings, and is never reassigned.
     */
    @NonNull
    public final AppCompatTextView requestTitleView;
    @NonNull
    public final TextView requestBodyView;
    @NonNull
    public final TextView responseHeaderView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView responseBodyView;
    @NonNull
    public final AppCompatTextView headerView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView urlView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView copyView;
    /**
     * The subclass setters write these fields and also mark dirty bits; changing a field without
     * its setter changes the value but schedules no rebind.
     */
    @Bindable
    protected String title;
    @Bindable
    protected View.OnLongClickListener longClickListener;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected JustRestRequests requests;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
     * passes 0.
     */
    protected FragmentLoggingRestRequestDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView requestTitleView, TextView requestBodyView, TextView responseHeaderView,
        AppCompatTextView titleView, TextView responseBodyView, AppCompatTextView headerView,
        TextView statusView, RelativeLayout rootLayout, TextView urlView, AppCompatButton actionButton,
        TextView copyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.requestTitleView = requestTitleView;
        this.requestBodyView = requestBodyView;
        this.responseHeaderView = responseHeaderView;
        this.titleView = titleView;
        this.responseBodyView = responseBodyView;
        this.headerView = headerView;
        this.statusView = statusView;
        this.rootLayout = rootLayout;
        this.urlView = urlView;
        this.actionButton = actionButton;
        this.copyView = copyView;
    }

    /**
     * The subclass implements these setters and also maps each one to a numeric id in setVariable,
     * so generic code can set a value by id.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setRequests(@Nullable JustRestRequests requests);

    /**
     * Returns the last value stored in the field, or null if nothing was stored.
     */
    @Nullable
    public android.view.View.OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public JustRestRequests getRequests() {
        return requests;
    }

    @NonNull
    public static FragmentLoggingRestRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoggingRestRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; when
        // attachToRoot is true, the inflated view is added to root under LayoutInflater rules.
        return ((FragmentLoggingRestRequestDetailsBinding)inflateInternal(inflater, R.layout.fragment_logging_rest_request_details,
            root, attachToRoot, component));
    }
}
