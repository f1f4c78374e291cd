/*
 * Declares the list-row binding for a plain REST request history entry. It has three captured text
 * views, for a number, a title and a subtitle, and three variables: a click listener, a number
 * string and a JustRestRequests record. The setters are abstract, so the mapping from the record
 * to the title and subtitle views lives in a generated subclass, while the getters return the
 * protected fields. Rows are created with the inflate or bind factories for
 * view_request_history_list_item.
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

public abstract class ViewRequestHistoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * A String rather than an int, so the caller decides how the row number is formatted.
     */
    @Nullable
    protected java.lang.String mNumber;

    /**
     * Nullable like the other variables; the getters hand back exactly what was last stored, null
     * included.
     */
    @Nullable
    protected belrevia.core.utils.database.restlogging.JustRestRequests mRequest;

    protected ViewRequestHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView numberText, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setNumber(@Nullable java.lang.String number);

    @Nullable
    public java.lang.String getNumber() {
        return mNumber;
    }

    public abstract void setRequest(@Nullable belrevia.core.utils.database.restlogging.JustRestRequests request);

    @Nullable
    public belrevia.core.utils.database.restlogging.JustRestRequests getRequest() {
        return mRequest;
    }

    @NonNull
    public static ViewRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; either way the returned binding wraps
        // the inflated layout's root.
        return ViewDataBinding.<ViewRequestHistoryListItemBinding>inflateInternal(inflater, R.layout.view_request_history_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRequestHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root element's layout params are not resolved until the view is
        // added to a container.
        return ViewDataBinding.<ViewRequestHistoryListItemBinding>inflateInternal(inflater, R.layout.view_request_history_list_item, null, false, component);
    }

    public static ViewRequestHistoryListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRequestHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being view_request_history_list_item.
        return (ViewRequestHistoryListItemBinding) bind(component, view, R.layout.view_request_history_list_item);
    }
}
