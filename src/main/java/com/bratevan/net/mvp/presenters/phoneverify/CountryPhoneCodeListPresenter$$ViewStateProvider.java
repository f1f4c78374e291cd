/*
 * Supplies Moxy with the view state for CountryPhoneCodeListPresenter, returning a new
 * CountryPhoneCodeListView$$State on every call.
 */
package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.phoneverify.CountryPhoneCodeListView$$State;

public class CountryPhoneCodeListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new CountryPhoneCodeListView$$State();
    }
}
