/*
 * Narrows a fixed list of country phone codes by a typed prefix and reports the chosen country to
 * the other phone check presenters. filterCountries runs the match as an Rx chain, cancels any
 * earlier run, and pushes the matches to the view through one shared list. selectCountry posts a
 * SELECTED_COUNTRY event on the default EventBus.
 */
package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.presenters.ParentMvpPresenter;
import com.bratevan.net.mvp.views.phoneverify.CountryPhoneCodeListView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

@InjectViewState

public class CountryPhoneCodeListPresenter extends ParentMvpPresenter<CountryPhoneCodeListView>
{

    private List<CountryPhoneCode> countries;
    /**
     * The view gets this same list instance on every update, so its contents are replaced in place
     * rather than a new list being created.
     */
    private List<CountryPhoneCode> filteredCountries = new ArrayList<>();
    private Subscription subscription;

    public CountryPhoneCodeListPresenter(List<CountryPhoneCode> countries)
    {
        this.countries = countries;
    }

    /**
     * Case-insensitive prefix test: the filter "ge" matches a country named "Germany" but not
     * "Niger", and an empty filter matches every country.
     */
    private static Boolean matchesCountryName(String filter, CountryPhoneCode country)
    {
        return country.getName().toLowerCase().startsWith(filter.toLowerCase());
    }

    private void updateCountryList(List<CountryPhoneCode> countries)
    {
        filteredCountries.clear();
        filteredCountries.addAll(countries);
        getViewState().showFilteredCountryCodes(filteredCountries);
    }

    public void filterCountries(final String filter)
    {
        // drop the previous filter run before starting a new one
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
        subscription = RxUtils.applyDefaultSchedulers(Observable.from(countries)
                .filter((country) -> matchesCountryName(filter, (CountryPhoneCode) country))
                .toList())
                .subscribe(r -> this.updateCountryList((List<CountryPhoneCode>) r), e -> ((Throwable) e).printStackTrace());
    }

    public void selectCountry(CountryPhoneCode country)
    {
        EventBus.getDefault().post(new PhoneVerifyEvent(PhoneVerifyEvent.Type.SELECTED_COUNTRY, country));
    }

}
