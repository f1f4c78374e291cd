/*
 * Subclasses ResultCouponActivateDialogFragment to read its coupon argument and bind its views.
 * The builder stores the CouponModel, wrapped with Parcels, under "couponModel". onCreate makes
 * this instance's notifier current, registers as its listener and unwraps that argument before
 * super.onCreate. After onCreateView keeps the root view, onViewCreated fires onViewChanged, which
 * fills the image, text and both button fields, wires the buttons to the close handlers and then
 * calls showCouponResult. onDestroyView nulls those fields again.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import belrevia.core.utils.rest.models.CouponModel;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class ResultCouponActivateDialogFragment_ extends ResultCouponActivateDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void onInit(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so couponModel is already set when the base onCreate runs.
        readArguments();
    }

    private void readArguments()
    {
        Bundle bundle = getArguments();
        // A missing bundle or key leaves couponModel null, and showCouponResult then changes
        // nothing.
        if(bundle != null && bundle.containsKey("couponModel"))
            couponModel = (CouponModel)Parcels.unwrap(bundle.getParcelable("couponModel"));
    }

    public View internalFindViewById(int i)
    {
        View view;
        if(rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        // Returns null whenever rootView is unset, before onCreateView or after onDestroyView.
        return view;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void onCreate(Bundle bundle)
    {
        // Keeps the notifier that was current before and puts it back after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        onInit(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // fragment_dialog_result_coupon_activate is inflated only when the base class returns no
        // view.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_dialog_result_coupon_activate, viewgroup, false);
        return rootView;
    }

    /**
     * Drops all view references after super.onDestroyView(), so the old hierarchy is not held.
     */
    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        illustrationView = null;
        messageView = null;
        successButton = null;
        errorButton = null;
    }

    public void onViewChanged(HasViews hasviews)
    {
        illustrationView = (ImageView)hasviews.internalFindViewById(R.id.illustration_image);
        messageView = (TextView)hasviews.internalFindViewById(R.id.message_text_view);
        successButton = (AppCompatButton)hasviews.internalFindViewById(R.id.close_button_success);
        errorButton = (AppCompatButton)hasviews.internalFindViewById(R.id.close_button_error);
        if(successButton != null)
            successButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onSuccessCloseClicked();
                }

            });
        if(errorButton != null)
            errorButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onErrorCloseClicked();
                }

            });
        // Runs after all four view fields are set, because showCouponResult writes to every one of
        // them.
        showCouponResult();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ResultCouponActivateDialogFragment>
    {

        public ResultCouponActivateDialogFragment build()
        {
            // Creates the subclass so the argument reading and view binding in this class take
            // effect.
            ResultCouponActivateDialogFragment resultcouponactivatedialogfragment = new ResultCouponActivateDialogFragment_();
            resultcouponactivatedialogfragment.setArguments(args);
            return resultcouponactivatedialogfragment;
        }

        public FragmentBuilder_ couponModel(CouponModel couponmodel)
        {
            // The key must match the one readArguments checks; Parcels.wrap turns the model into a
            // Parcelable that the Bundle can store.
            args.putParcelable("couponModel", Parcels.wrap(couponmodel));
            return this;
        }

    }

}
