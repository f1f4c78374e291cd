/*
 * Declares the views and variables of the activity_main_welcome layout and the static ways to get
 * a binding for it. The inflate overloads build the view tree from R.layout.activity_main_welcome
 * through inflateInternal, while bind wraps a tree that is already inflated. The overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent(). Subclasses supply the four
 * setters, which store into the protected fields that the getters read back; the three view
 * references are fixed once the constructor has run.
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

public abstract class ActivityMainWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView stepsText;
    @NonNull
    public final android.widget.TextView nextButton;

    /**
     * Source text for titleText; getTitle returns whatever the last setTitle stored, or null
     * before any call.
     */
    @Nullable
    protected java.lang.String mTitle;

    /**
     * Source text for stepsText, read back unchanged by getSteps.
     */
    @Nullable
    protected java.lang.String mSteps;

    /**
     * Listener meant for nextButton; null is allowed and getClickListener then returns null.
     */
    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Stored by setViewModel and handed back by getViewModel.
     */
    @Nullable
    protected com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel mViewModel;

    /**
     * _localFieldCount goes on to ViewDataBinding, and the three views come from the subclass
     * after it has located them in the inflated tree.
     */
    protected ActivityMainWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView stepsText, android.widget.TextView nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.stepsText = stepsText;
        this.nextButton = nextButton;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setSteps(@Nullable java.lang.String steps);

    @Nullable
    public java.lang.String getSteps() {
        return mSteps;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel viewModel);

    @Nullable
    public com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the same as passing DataBindingUtil.getDefaultComponent() to
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityMainWelcomeBinding>inflateInternal(inflater, R.layout.activity_main_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // binding's root view in a hierarchy.
        return ViewDataBinding.<ActivityMainWelcomeBinding>inflateInternal(inflater, R.layout.activity_main_welcome, null, false, component);
    }

    public static ActivityMainWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_main_welcome for the cast to this type to succeed.
        return (ActivityMainWelcomeBinding) bind(component, view, R.layout.activity_main_welcome);
    }
}
