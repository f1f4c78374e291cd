/*
 * Tells the MVP library how to supply and inject the one presenter of
 * CountryPhoneCodeListFragment. getPresenterFields reports a single field binder, which asks the
 * fragment to build the presenter and then writes the result back into the fragment's presenter
 * field.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CountryPhoneCodeListFragment$$PresentersBinder extends PresenterBinder<CountryPhoneCodeListFragment> {
    public CountryPhoneCodeListFragment$$PresentersBinder() {
    }

    /**
     * Builds a new list on every call, and the list always holds exactly one entry.
     */
    @Override
    public List getPresenterFields() {
        ArrayList presenterFields = new ArrayList();
        presenterFields.add(new countryPhoneCodeListPresenterBinder());
        return presenterFields;
    }

    public class countryPhoneCodeListPresenterBinder extends PresenterField<CountryPhoneCodeListFragment> {
        public countryPhoneCodeListPresenterBinder() {
            super("countryPhoneCodeListPresenter", PresenterType.LOCAL, (String)null, CountryPhoneCodeListPresenter.class);
        }

        @Override
        public void bind(CountryPhoneCodeListFragment fragment, MvpPresenter presenter) {
            // Writes straight into the fragment's package-private field, so this binder must stay
            // in the fragment's package.
            fragment.presenter = (CountryPhoneCodeListPresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(CountryPhoneCodeListFragment fragment) {
            // Delegates to the fragment so that the presenter is built from the phoneCodes list
            // the fragment read from its arguments.
            return fragment.createPresenter();
        }
    }
}
