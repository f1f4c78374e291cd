/*
 * Screen where the user enters the code sent to a phone number and can ask for it again.
 * createPresenter builds the presenter from the countryCode and phoneNumber arguments. setupViews
 * shows the number and enables the verify button only while the code view reports that it is
 * filled. The click handlers send the entered code, or the same number, to the presenter, which
 * drives button loading, the resend countdown and the loading dots through the view callbacks.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter;
import com.bratevan.net.mvp.views.phoneverify.EnterVerifyCodeView;
import com.bratevan.net.ui.views.PhoneVerifyEnterCodeView;

import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class EnterVerifyCodeFragment extends MvpAppCompatFragment implements EnterVerifyCodeView {
    private static final String TAG = EnterVerifyCodeFragment.class.getSimpleName();

    String countryCode;

    String phoneNumber;

    TextView phoneNumberText;

    PhoneVerifyEnterCodeView codeView;

    CircularProgressButton verifyButton;

    TextView retryTimerText;

    DotProgressBar progressBar;

    EnterVerifyCodePresenter presenter;

    EnterVerifyCodePresenter createPresenter() {
        // Both strings come from the arguments and must be extracted before the presenter is
        // requested.
        return new EnterVerifyCodePresenter(countryCode, phoneNumber);
    }

    void setupViews() {
        // For example, code "+44" and number "7700" become "+44 7700" before being put into the
        // LTR wrapper string. countryCode must not be null, because concat is called on it.
        phoneNumberText.setText(getResources().getString(R.string.str_as_ltr, countryCode.concat(" " + phoneNumber)));
        codeView.init();
        // The enabled state and the background always change together, so the dimmed colour always
        // matches a disabled button.
        codeView.setOnFillListener(new PhoneVerifyEnterCodeView.OnFillListener() {
            @Override
            public void onFilled() {
                verifyButton.setEnabled(true);
                verifyButton.setBackgroundResource(R.color.button_colorPrimary);
            }

            @Override
            public void onUnfilled() {
                verifyButton.setEnabled(false);
                verifyButton.setBackgroundResource(R.color.button_colorPrimary_30);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // Fragment passes the hidden state here, so false means the fragment has just been shown,
        // and the keyboard opens on the code view's hidden input.
        if (!isVisibleToUser) {
            showKeyboard(codeView.getValueHiddenText());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is also raised on resume, which covers the first display, when
        // onHiddenChanged is not called.
        showKeyboard(codeView.getValueHiddenText());
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        // Skipped when the button was never bound or its reference has already been cleared.
        if (verifyButton != null) {
            verifyButton.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showButtonLoading() {
        verifyButton.startAnimation();
    }

    @Override
    public void hideButtonLoading() {
        verifyButton.revertAnimation();
    }

    @Override
    public void showResendTimer(long seconds) {
        // For example, 42 shows the countdown text with 42 in high-contrast colour and makes the
        // text unclickable. Zero or below shows the resend label in the primary colour and makes
        // it clickable, so the text's click listener can reach onResendClicked only after the
        // countdown ends.
        if (seconds > 0) {
            retryTimerText.setText(getString(R.string.phone_verify_enter_code_title_re_submit_request_timer, seconds));
            retryTimerText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_high_contrast));
            retryTimerText.setClickable(false);
        } else {
            retryTimerText.setText(R.string.phone_verify_enter_code_button_re_submit_request);
            retryTimerText.setTextColor(ContextCompat.getColor(getContext(), R.color.button_colorPrimary));
            retryTimerText.setClickable(true);
        }
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the retry text's space, so the layout does not shift while the dots
        // show. hideLoading reverses both changes.
        retryTimerText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        retryTimerText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    void onVerifyClicked() {
        // Sends whatever the code view currently holds. The button is enabled only after the view
        // reports it is filled, but nothing here checks that again.
        presenter.verifyCode(codeView.getValue());
    }

    void onResendClicked() {
        // Resends to the same code and number the screen was opened with.
        presenter.resendCode(countryCode, phoneNumber);
    }

    /**
     * The generic progress and error callbacks do nothing; feedback comes from the button
     * animation and the dot bar instead.
     */
    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void showErrorMessage(String message) {}

    @Override
    public void hideErrorMessage() {}
}
