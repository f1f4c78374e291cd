/*
 * Declares the binding type for the view_user_parameter_item layout and holds its icon image and
 * two text views as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Overloads without a component argument pass
 * DataBindingUtil's default component, and those without a parent inflate detached. bind wraps a
 * view that was already inflated from the same layout.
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

public abstract class ViewUserParameterItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valuesText;

    /**
     * Subclasses locate the three views and pass them in. The local field count tells the base
     * class how many observable fields it must watch.
     */
    protected ViewUserParameterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.TextView titleText, android.widget.TextView valuesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valuesText = valuesText;
    }

    @NonNull
    public static ViewUserParameterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUserParameterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewUserParameterItemBinding>inflateInternal(inflater, R.layout.view_user_parameter_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewUserParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUserParameterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached and without layout params
        // from any container; the caller attaches it later.
        return ViewDataBinding.<ViewUserParameterItemBinding>inflateInternal(inflater, R.layout.view_user_parameter_item, null, false, component);
    }

    public static ViewUserParameterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewUserParameterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the lookup pick the binding class made for this layout, and the
        // result is cast to this abstract type.
        return (ViewUserParameterItemBinding) bind(component, view, R.layout.view_user_parameter_item);
    }
}
