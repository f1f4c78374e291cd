/*
 * Declares the calls a presenter makes on a phone verification screen: alerts, loading, country
 * picking, moving between number and code entry, and success.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;

public interface PhoneVerifyView extends MvpView {
    void showServiceNotAvailable(String message);

    void showAlert(String message);

    void showLoading();

    void hideLoading();

    void showCountryPicker();

    void updateSelectedCountry();

    void showEnterVerifyCode(String phoneNumber, String countryCode);

    void onVerifySuccess(String message);

    void returnToEnterPhoneNumber(String phoneNumber, String countryCode);
}
