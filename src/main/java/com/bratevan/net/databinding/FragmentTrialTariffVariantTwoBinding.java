/*
 * Holds the eleven captured views of the second trial tariff layout and three click-listener
 * variables. The setters here are concrete: each stores its listener and calls invalidateAll,
 * which leaves marking and applying the change to the subclass's invalidateAll and
 * executeBindings. They send no property-change notification. Instances come only from the single
 * inflate overload, which always uses DataBindingUtil's default component.
 */
package com.bratevan.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import date123.me.dating.app.R;

/**
 * The second design of the trial tariff screen: the views and the three click listeners the
 * subclass applies.
 */
public abstract class FragmentTrialTariffVariantTwoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView errorMessageText;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * A ConstraintLayout guideline, captured like the other views although it draws nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView illustrationImage;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView linkText;
    /**
     * ContentLoadingProgressBar delays showing and keeps itself visible for a minimum time once
     * shown, so its show and hide methods and a plain visibility change behave differently.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final AppCompatImageView serviceErrorImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView warningText;

    /**
     * These fields are protected and have no getters, so only subclasses read them.
     */
    @Nullable
    protected View.OnClickListener mLinkClickListener;
    @Nullable
    protected View.OnClickListener mActionClickListener;
    @Nullable
    protected View.OnClickListener mCloseClickListener;

    protected FragmentTrialTariffVariantTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeImage, AppCompatTextView errorMessageText, AppCompatButton actionButton,
            Guideline guideline, AppCompatImageView illustrationImage, AppCompatTextView messageText,
            AppCompatTextView linkText, ContentLoadingProgressBar progressBar, AppCompatImageView serviceErrorImage,
            AppCompatTextView titleText, AppCompatTextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.errorMessageText = errorMessageText;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.illustrationImage = illustrationImage;
        this.messageText = messageText;
        this.linkText = linkText;
        this.progressBar = progressBar;
        this.serviceErrorImage = serviceErrorImage;
        this.titleText = titleText;
        this.warningText = warningText;
    }

    public void setLinkClickListener(@Nullable View.OnClickListener linkClickListener) {
        // The field is stored before invalidateAll, because the rebind that invalidateAll requests
        // reads the field and must already see the new listener.
        mLinkClickListener = linkClickListener;
        invalidateAll();
    }

    public void setActionClickListener(@Nullable View.OnClickListener actionClickListener) {
        mActionClickListener = actionClickListener;
        invalidateAll();
    }

    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        mCloseClickListener = closeClickListener;
        invalidateAll();
    }

    @NonNull
    public static FragmentTrialTariffVariantTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the other bindings, this class has no overload without a parent and no bind
        // method, so this is its only factory.
        return ViewDataBinding.<FragmentTrialTariffVariantTwoBinding>inflateInternal(inflater, R.layout.fragment_trial_tariff_variant_two, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
