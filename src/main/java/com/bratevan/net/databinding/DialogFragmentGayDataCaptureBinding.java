/*
 * Gives access to the dialog_fragment_gay_data_capture layout, which declares no view fields or
 * variables. The inflate overloads create a new tree through inflateInternal, bind wraps a tree
 * already inflated from that layout, and the overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). Callers reach the views only through the binding's root
 * view.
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

public abstract class DialogFragmentGayDataCaptureBinding extends ViewDataBinding {

    protected DialogFragmentGayDataCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogFragmentGayDataCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentGayDataCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the tree is not added
        // to it.
        return ViewDataBinding.<DialogFragmentGayDataCaptureBinding>inflateInternal(inflater, R.layout.dialog_fragment_gay_data_capture, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentGayDataCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentGayDataCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned binding's root itself.
        return ViewDataBinding.<DialogFragmentGayDataCaptureBinding>inflateInternal(inflater, R.layout.dialog_fragment_gay_data_capture, null, false, component);
    }

    public static DialogFragmentGayDataCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFragmentGayDataCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_fragment_gay_data_capture for the cast to this type to
        // hold.
        return (DialogFragmentGayDataCaptureBinding) bind(component, view, R.layout.dialog_fragment_gay_data_capture);
    }
}
