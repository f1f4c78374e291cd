/*
 * Holds the single RecyclerView of the request-list layout and inflates that layout into a binding
 * whose subclass finds the view.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import date123.me.dating.app.R;

public abstract class FragmentLoggingRestRequestsListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes in the view found by mapBindings; _localFieldCount is the number of
     * observable fields, which the subclass shown sets to 0.
     */
    protected FragmentLoggingRestRequestsListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentLoggingRestRequestsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoggingRestRequestsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal; attachToRoot follows LayoutInflater rules for
        // adding the view to root.
        return ((FragmentLoggingRestRequestsListBinding)inflateInternal(inflater, R.layout.fragment_logging_rest_requests_list, root, attachToRoot, component));
    }
}
