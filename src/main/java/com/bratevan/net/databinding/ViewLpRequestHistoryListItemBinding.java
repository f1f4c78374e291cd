/*
 * Declares the list-row binding for a long-poll request history entry. It has two captured text
 * views, for the position and the title, and three variables: a click listener, a position string
 * and an LpRestRequests record. The setters are abstract and implemented by the generated
 * subclass, the getters return the protected fields directly, and the inflate and bind factories
 * resolve view_lp_request_history_list_item with either a given component or the default one.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import date123.me.dating.app.R;

public abstract class ViewLpRequestHistoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView positionText;
    @NonNull
    public final android.widget.TextView titleText;

    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Kept as a String, so callers format the row number themselves before setting it.
     */
    @Nullable
    protected java.lang.String mPosition;

    /**
     * ViewLpRequestHistoryListItemBindingImpl reads only getMainTitle from it and accepts null,
     * which leaves the title empty.
     */
    @Nullable
    protected belrevia.core.utils.database.restlogging.LpRestRequests mLpRestRequests;

    protected ViewLpRequestHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView positionText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positionText = positionText;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Returns the field even before the pending rebind has applied it to the row.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setPosition(@Nullable java.lang.String position);

    @Nullable
    public java.lang.String getPosition() {
        return mPosition;
    }

    public abstract void setLpRestRequests(@Nullable belrevia.core.utils.database.restlogging.LpRestRequests lpRestRequests);

    @Nullable
    public belrevia.core.utils.database.restlogging.LpRestRequests getLpRestRequests() {
        return mLpRestRequests;
    }

    @NonNull
    public static ViewLpRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLpRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLpRequestHistoryListItemBinding>inflateInternal(inflater, R.layout.view_lp_request_history_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLpRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLpRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params of the root element are not resolved against any
        // container.
        return ViewDataBinding.<ViewLpRequestHistoryListItemBinding>inflateInternal(inflater, R.layout.view_lp_request_history_list_item, null, false, component);
    }

    public static ViewLpRequestHistoryListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLpRequestHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_lp_request_history_list_item.
        return (ViewLpRequestHistoryListItemBinding) bind(component, view, R.layout.view_lp_request_history_list_item);
    }
}
