/*
 * Declares what a presenter can call on the phone number entry screen: showing the selected
 * country code, button and screen loading, and error display.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;

import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

public interface EnterPhoneNumberView extends MvpView {
    void showCountryCode(CountryPhoneCode countryPhoneCode);

    void showButtonLoading();

    void hideButtonLoading();

    void showProgress();

    void hideProgress();

    void showErrorMessage(String message);

    void hideErrorMessage();
}
