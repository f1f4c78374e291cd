/*
 * Screen for picking a country code and entering a phone number, in one of two modes held in the
 * mode field. initViews applies the mode, installs the number watcher, shows the current country
 * and fills in the formatted number. showCountryCode is also a view callback, so the presenter can
 * switch the country later, which resets the field, its length limit and the flag. onNextClicked
 * asks for the country list, and confirm either sends the number (mode 0) or returns it (mode 1),
 * once onPhoneTextChanged has enabled the button.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter;
import com.bratevan.net.mvp.views.phoneverify.EnterPhoneNumberView;
import com.bratevan.net.ui.activities.PhoneVerifyActivity;
import com.bratevan.net.utils.PhoneNumberTextWatcher;

import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class PhoneVerifyFragment extends MvpAppCompatFragment implements EnterPhoneNumberView {
    private static final String TAG = PhoneVerifyFragment.class.getSimpleName();

    /**
     * The country shown first. initViews reads it, so it must be non-null by then.
     */
    CountryPhoneCode countryCode;

    String phoneNumber;

    /**
     * 0 sends the number and 1 returns it. An int field defaults to 0 when never set.
     */
    int mode;

    ComposeView flagView;

    TextView countryInfoText;
    TextView phoneCodeText;
    EditText phoneEditText;

    CircularProgressButton confirmButton;

    TextView hintText;

    EnterPhoneNumberPresenter presenter;

    void initViews() {
        setupMode();
        phoneEditText.addTextChangedListener(PhoneNumberTextWatcher.create());
        showCountryCode(countryCode);
        // Must come after showCountryCode, which clears the field and would otherwise wipe the
        // prefilled number.
        phoneEditText.setText(PhoneNumberTextWatcher.format(phoneNumber));
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // False here means the fragment has just been shown, so the keyboard opens on the number
        // field.
        if (!isVisibleToUser) {
            showKeyboard(phoneEditText);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume()");
        showKeyboard(phoneEditText);
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        // Guards against the button never having been bound.
        if (confirmButton != null) {
            confirmButton.dispose();
        }
        super.onDestroy();
    }

    void setupMode() {
        // Mode 1 relabels the button and hides the hint; other modes keep the layout defaults.
        if (mode == 1) {
            confirmButton.setText(R.string.enter_phone_number_buttons_confirm);
            hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCountryCode(CountryPhoneCode countryPhoneCode) {
        String countryPhoneCodeLtr = getString(R.string.str_as_ltr, countryPhoneCode.getPhoneCode());
        // Clearing first removes a number typed for the previous country before the new limit
        // applies.
        phoneEditText.getText().clear();
        countryInfoText.setText(getString(R.string.join_str_space_str_round_brackets, countryPhoneCode.getName(), countryPhoneCodeLtr));
        phoneCodeText.setText(countryPhoneCode.getPhoneCode());
        // The length cap shrinks as the code gets longer. For example, code "+7" (2 chars) allows
        // 14 characters, and "+380" (4 chars) allows 12.
        InputFilter[] inputFilters = { new InputFilter.LengthFilter(15 - (countryPhoneCode.getPhoneCode().length() - 1)) };
        phoneEditText.setFilters(inputFilters);
        FlagImageComposeKt.applyContent(flagView, countryPhoneCode.getFlagUrl());
    }

    @Override
    public void showButtonLoading() {
        confirmButton.startAnimation();
    }

    @Override
    public void hideButtonLoading() {
        confirmButton.revertAnimation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the fragment is hosted by any other activity.
        if (!(context instanceof PhoneVerifyActivity)) {
            throw new RuntimeException("'PhoneVerifyFragment' can only be attached to 'PhoneVerifyActivity'");
        }
    }

    void onNextClicked() {
        presenter.showCountryCodeList();
    }

    void onConfirmClicked() {
        switch (mode) {
            case 0:
                // Passes the code label and the field text unchanged. Any mode other than 0 or 1
                // does nothing.
                presenter.sendPhoneNumber(phoneCodeText.getText().toString(), phoneEditText.getEditableText().toString());
                break;
            case 1:
                presenter.returnPhoneNumber(phoneCodeText.getText().toString(), phoneEditText.getEditableText().toString());
                break;
        }
    }

    void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        // Counts only digits in the field, but counts the code label by its full length, including
        // any non-digit characters. For example, code "+7" (2) with 9 digits gives 11, which is
        // more than 10, so the button is enabled; with 8 digits it gives 10, so the button stays
        // disabled.
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) length++;
        }
        boolean isActive = (length + phoneCodeText.getText().length()) > 10;
        confirmButton.setEnabled(isActive);
        confirmButton.setBackgroundResource(isActive ? R.color.button_colorPrimary : R.color.button_colorPrimary_30);
    }

    /**
     * The progress and error callbacks are empty; feedback comes through the button animation.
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
