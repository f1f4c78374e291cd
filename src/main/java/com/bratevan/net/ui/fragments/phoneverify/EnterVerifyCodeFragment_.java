/*
 * Concrete verify-code fragment that inflates its layout, binds five views, wires up the verify
 * and resend clicks, and reads the country code and phone number arguments. onCreate registers
 * this object on its own notifier and reads the arguments before the base onCreate runs.
 * onViewCreated then fires the notifier, so onViewChanged looks up the views, attaches the
 * listeners and finally calls setupViews. FragmentBuilder_ writes both strings under the keys that
 * extractFragmentArguments_ reads.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.ui.views.PhoneVerifyEnterCodeView;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnterVerifyCodeFragment_
    extends EnterVerifyCodeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It holds only listeners registered while it is the current notifier
     * during onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null before onCreateView and after onDestroyView; during those periods internalFindViewById
     * returns null.
     */
    private View contentView_;

    public EnterVerifyCodeFragment_() {
    }

    @Override
    public View internalFindViewById(int id) {
        View view;
        Object contentView = contentView_;
        if (contentView == null) {
            view = null;
        } else {
            view = (View) ((View) contentView).findViewById(id);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current for a moment so the registration in init_ goes to it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Arguments are read before the base onCreate, so countryCode and phoneNumber are already
        // set for createPresenter.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // Inflates the verify-code layout only when the base class returned no view. It is not
        // attached to the container, because the fragment manager does that.
        if (contentView_ == null) {
            contentView_ = layoutInflater.inflate(R.layout.fragment_enter_verify_code, viewGroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so none of them outlives its view. onViewChanged binds them
        // again for a new view.
        contentView_ = null;
        phoneNumberText = null;
        codeView = null;
        verifyButton = null;
        retryTimerText = null;
        progressBar = null;

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneNumberText = ((TextView) hasViews.internalFindViewById(R.id.phone_number_text));
        codeView = ((PhoneVerifyEnterCodeView) hasViews.internalFindViewById(R.id.phone_verify_enter_code_view));
        verifyButton = ((CircularProgressButton) hasViews.internalFindViewById(R.id.verify_phone_number_button));
        retryTimerText = ((TextView) hasViews.internalFindViewById(R.id.retry_send_code_timer_title_text));
        progressBar = ((DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar));
        {
            // Each listener is attached only if its view was found, so a layout without that view
            // skips the listener instead of failing.
            View view = verifyButton;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onVerifyClicked();
                    }

                });
            }
        }
        {
            View view = retryTimerText;
            if (view != null) {
                // Setting a click listener makes the text clickable. showResendTimer turns that
                // off again during the countdown.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onResendClicked();
                    }

                });
            }
        }
        // Called last so that setupViews sees every bound view.
        setupViews();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        extractFragmentArguments_();
    }

    private void extractFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Each key is optional, and a missing key leaves its field null.
            if (args.containsKey("ccode")) {
                countryCode = args.getString("ccode");
            }
            if (args.containsKey("phoneNumber")) {
                phoneNumber = args.getString("phoneNumber");
            }
        }
    }

    public static EnterVerifyCodeFragment_.FragmentBuilder_ newBuilder() {
        return new EnterVerifyCodeFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<EnterVerifyCodeFragment_.FragmentBuilder_, EnterVerifyCodeFragment> {
        /**
         * The arguments set here are what onCreate reads later.
         */
        public EnterVerifyCodeFragment build() {
            EnterVerifyCodeFragment_ fragment_ = new EnterVerifyCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EnterVerifyCodeFragment_.FragmentBuilder_ withCountryCode(String code) {
            // Stored under "ccode", the same key that extractFragmentArguments_ reads for
            // countryCode.
            args.putString("ccode", code);
            return this;
        }

        public EnterVerifyCodeFragment_.FragmentBuilder_ withPhoneNumber(String number) {
            args.putString("phoneNumber", number);
            return this;
        }
    }
}
