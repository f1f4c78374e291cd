/*
 * Declares what a presenter can call on a country phone code list screen: filtered codes,
 * progress, and error display.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface CountryPhoneCodeListView extends MvpView {
    void showFilteredCountryCodes(List phoneCodeList);

    void showProgress();

    void hideProgress();

    void showErrorMessage(String message);

    void hideErrorMessage();
}
