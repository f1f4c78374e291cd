/*
 * Declares the views and the two variables of the data capture main layout, a LinearLayout
 * container for parameter views and a save button, and leaves the setters to the generated
 * subclass, which records a dirty bit and schedules a rebind. Callers get an instance through
 * inflate or bind. The overloads without a component pass DataBindingUtil's default one, and the
 * overloads without a parent inflate detached, with a null root and attachToRoot false.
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

public abstract class FragmentGayDataCaptureMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout parametersContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton saveButton;

    /**
     * Boxed so it can be null; FragmentGayDataCaptureMainBindingImpl unboxes it with safeUnbox, so
     * null leaves the button disabled.
     */
    @Nullable
    protected java.lang.Boolean mButtonEnabled;

    /**
     * The subclass applies this as the save button's click listener, so null removes any listener
     * set earlier.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnSaveClick;

    protected FragmentGayDataCaptureMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout parametersContainer, androidx.appcompat.widget.AppCompatButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parametersContainer = parametersContainer;
        this.saveButton = saveButton;
    }

    public abstract void setButtonEnabled(@Nullable java.lang.Boolean buttonEnabled);

    /**
     * Reads the protected field directly, so it returns what the last setter stored even before
     * the rebind has reached the button.
     */
    @Nullable
    public java.lang.Boolean getButtonEnabled() {
        return mButtonEnabled;
    }

    public abstract void setOnSaveClick(@Nullable android.view.View.OnClickListener onSaveClick);

    @Nullable
    public android.view.View.OnClickListener getOnSaveClick() {
        return mOnSaveClick;
    }

    @NonNull
    public static FragmentGayDataCaptureMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGayDataCaptureMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGayDataCaptureMainBinding>inflateInternal(inflater, R.layout.fragment_gay_data_capture_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGayDataCaptureMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGayDataCaptureMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGayDataCaptureMainBinding>inflateInternal(inflater, R.layout.fragment_gay_data_capture_main, null, false, component);
    }

    public static FragmentGayDataCaptureMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGayDataCaptureMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_gay_data_capture_main.
        return (FragmentGayDataCaptureMainBinding) bind(component, view, R.layout.fragment_gay_data_capture_main);
    }
}
