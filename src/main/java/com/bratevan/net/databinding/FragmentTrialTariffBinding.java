/*
 * Declares the twelve view references and three click-listener fields for a trial tariff screen.
 * FragmentTrialTariffBindingImpl locates the views and passes them to this constructor in
 * parameter order, which differs from the order of their slots. That subclass reads the listener
 * fields in its executeBindings and attaches them to the close image, the action button and the
 * action text. Views with no listener, such as the progress bar and the error image, are exposed
 * here so that calling code can reach them directly.
 */
package com.bratevan.net.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardingView;

public abstract class FragmentTrialTariffBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.appcompat.widget.AppCompatTextView onBoardTitle;
    public final IabOnBoardingView onBoardView;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    /**
     * The subclass fills this from the view with id rectangle_7, found at slot 5.
     */
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatImageView serviceErrorImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView warningText;
    /**
     * Read by the subclass: mLinkClickListener goes to actionText, mActionClickListener to
     * actionButton and mCloseClickListener to closeImage.
     */
    protected View.OnClickListener mLinkClickListener;
    protected View.OnClickListener mActionClickListener;
    protected View.OnClickListener mCloseClickListener;

    protected FragmentTrialTariffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeImage
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatTextView messageText
        , androidx.appcompat.widget.AppCompatTextView actionText
        , androidx.appcompat.widget.AppCompatTextView onBoardTitle
        , IabOnBoardingView onBoardView
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView serviceErrorImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView warningText
    ) {
        // Passes the component, the root and the local field count, which is 0 from the subclass,
        // on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.messageText = messageText;
        this.actionText = actionText;
        this.onBoardTitle = onBoardTitle;
        this.onBoardView = onBoardView;
        this.progressBar = progressBar;
        this.divider = divider;
        this.serviceErrorImage = serviceErrorImage;
        this.titleText = titleText;
        this.warningText = warningText;
    }
}
