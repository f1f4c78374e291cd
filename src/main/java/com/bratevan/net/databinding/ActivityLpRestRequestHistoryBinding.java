/*
 * Binds the activity_lp_rest_request_history layout and exposes its toolbar. The inflate overloads
 * inflate the layout and bind attaches to an existing root view. Overloads without a component
 * pass DataBindingUtil's default component, and all of them go through ViewDataBinding with this
 * layout's id.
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

public abstract class ActivityLpRestRequestHistoryBinding extends ViewDataBinding {
    /**
     * The layout's Toolbar, set once at construction and never null.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The subclass passes the toolbar it found in the layout along with the observed-field count.
     */
    protected ActivityLpRestRequestHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLpRestRequestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLpRestRequestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its id into root; attachToRoot decides whether the view is added
        // to it.
        return ViewDataBinding.<ActivityLpRestRequestHistoryBinding>inflateInternal(inflater, R.layout.activity_lp_rest_request_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLpRestRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, so it too is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLpRestRequestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached; the caller adds the returned root.
        return ViewDataBinding.<ActivityLpRestRequestHistoryBinding>inflateInternal(inflater, R.layout.activity_lp_rest_request_history, null, false, component);
    }

    public static ActivityLpRestRequestHistoryBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLpRestRequestHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view and casts it to this type.
        return (ActivityLpRestRequestHistoryBinding) bind(component, view, R.layout.activity_lp_rest_request_history);
    }
}
