/*
 * Provides the static ways to get a binding for the fragment_edit_gay_block_parameters_list
 * layout, which declares no view fields or variables. The inflate overloads build a new tree
 * through inflateInternal, bind wraps a tree already inflated from the layout, and overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the fuller ones.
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

public abstract class FragmentEditGayBlockParametersListBinding extends ViewDataBinding {

    protected FragmentEditGayBlockParametersListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentEditGayBlockParametersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditGayBlockParametersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root is used only for layout parameters and the tree stays
        // detached.
        return ViewDataBinding.<FragmentEditGayBlockParametersListBinding>inflateInternal(inflater, R.layout.fragment_edit_gay_block_parameters_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditGayBlockParametersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditGayBlockParametersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so attaching the returned binding's root is left to the
        // caller.
        return ViewDataBinding.<FragmentEditGayBlockParametersListBinding>inflateInternal(inflater, R.layout.fragment_edit_gay_block_parameters_list, null, false, component);
    }

    public static FragmentEditGayBlockParametersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEditGayBlockParametersListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only for a view inflated from
        // fragment_edit_gay_block_parameters_list.
        return (FragmentEditGayBlockParametersListBinding) bind(component, view, R.layout.fragment_edit_gay_block_parameters_list);
    }
}
