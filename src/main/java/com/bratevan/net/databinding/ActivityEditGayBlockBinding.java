/*
 * Binds the activity_edit_gay_block layout. The inflate overloads inflate that layout, and bind
 * attaches to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component. It adds no views or variables of its own.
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

public abstract class ActivityEditGayBlockBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields that ViewDataBinding tracks for the
     * concrete subclass.
     */
    protected ActivityEditGayBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityEditGayBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditGayBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id into root and, if attachToRoot is true,
        // attaches it.
        return ViewDataBinding.<ActivityEditGayBlockBinding>inflateInternal(inflater, R.layout.activity_edit_gay_block, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditGayBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditGayBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<ActivityEditGayBlockBinding>inflateInternal(inflater, R.layout.activity_edit_gay_block, null, false, component);
    }

    public static ActivityEditGayBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditGayBlockBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the result is cast to this type.
        return (ActivityEditGayBlockBinding) bind(component, view, R.layout.activity_edit_gay_block);
    }
}
