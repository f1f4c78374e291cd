package com.bratevan.net.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import date123.me.dating.app.R;
import com.bratevan.net.mvp.presenters.phoneverify.PhoneVerifyPresenter;
import com.bratevan.net.mvp.views.phoneverify.PhoneVerifyView;
import com.bratevan.net.ui.fragments.phoneverify.CountryPhoneCodeListFragment_;
import com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment_;
import com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment_;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;

import org.androidannotations.annotations.EActivity;

/**
 * Phone verification in three pages: the number (with the country picker), then the code sent
 * by SMS. A verified number ends the screen with RESULT_OK.
 */
@EActivity
public class PhoneVerifyActivity extends MvpAppCompatActivity implements PhoneVerifyView {

    PhoneVerifyPresenter presenter;

    String phone;

    int verifyMode;

    Toolbar toolbar;

    ProgressBar progressBar;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The number page needs a country: until the codes are loaded (updateSelectedCountry) it waits.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null && presenter.getSelectedCountry() != null) {
            showPhoneNumberPage(phone, null);
        }
    }

    private void showPage(Fragment page, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_layout, page);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    private void showPhoneNumberPage(String phoneNumber, String countryCode) {
        PhoneVerifyFragment_.FragmentBuilder_ builder = PhoneVerifyFragment_.builder().mode(verifyMode);
        if (phoneNumber != null) builder.phoneNumber(phoneNumber);
        if (presenter.getSelectedCountry() != null) builder.countryCode(presenter.getSelectedCountry());
        showPage(builder.build(), false);
    }

    @Override
    public void showServiceNotAvailable(String message) {
        Dialog dialog = DialogHelper.createMessageDialog(this, null, message, null);
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    @Override
    public void showAlert(String message) {
        DialogHelper.createMessageDialog(this, null, message, null).show();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCountryPicker() {
        showPage(CountryPhoneCodeListFragment_.newBuilder().withPhoneCodeList(presenter.getCountryCodes()).build(), true);
    }

    /**
     * The codes are loaded: the number page shows with the default country. Later the picker closes
     * and the number page, already told of the new country, shows again.
     */
    @Override
    public void updateSelectedCountry() {
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            showPhoneNumberPage(phone, null);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showEnterVerifyCode(String phoneNumber, String countryCode) {
        showPage(EnterVerifyCodeFragment_.newBuilder().withPhoneNumber(phoneNumber).withCountryCode(countryCode).build(), true);
    }

    @Override
    public void onVerifySuccess(String message) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The number is returned to the screen that asked for it (mode 1), as its code and number:
     * the number page hands them over code first (EnterPhoneNumberPresenter.returnPhoneNumber).
     */
    @Override
    public void returnToEnterPhoneNumber(String phoneNumber, String countryCode) {
        setResult(RESULT_OK, new Intent().putExtra("phone_code", phoneNumber).putExtra("phone_number", countryCode));
        finish();
    }
}
