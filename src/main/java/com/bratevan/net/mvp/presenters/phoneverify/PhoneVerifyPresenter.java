/*
 * Coordinates the phone verification screens: it loads the country phone code list, picks a
 * default country, and turns EventBus events from the step presenters into view navigation and
 * alerts. The no-argument constructor fetches the codes from the server, while the other
 * constructor uses a list already loaded. Both register on the default EventBus until onDestroy.
 * During a load, a map step chooses the default country before the result handler stores the list
 * and refreshes the view.
 */
package com.bratevan.net.mvp.presenters.phoneverify;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.presenters.ParentMvpPresenter;
import com.bratevan.net.mvp.views.phoneverify.PhoneVerifyView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCodesModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@InjectViewState

public class PhoneVerifyPresenter extends ParentMvpPresenter<PhoneVerifyView>
{

    /**
     * Entries are only appended here, and getCountryCodes hands out this same list.
     */
    private ArrayList<CountryPhoneCode> countryCodes = new ArrayList<>();
    private CountryPhoneCode selectedCountry;
    private List<CountryPhoneCode> loadedCountryCodes;
    private static final String TAG = "PhoneVerifyPresenter";

    private CountryPhoneCodesModel selectDefaultCountryOnSuccess (CountryPhoneCodesModel countryPhoneCodesModel)
    {
        if (countryPhoneCodesModel.getAlertCode().equals("success"))
        {
            chooseDefaultCountry(countryPhoneCodesModel.getCountryPhoneCodes());
        }
        return countryPhoneCodesModel;
    }

    private void handleCountryCodesResult (CountryPhoneCodesModel countryPhoneCodesModel)
    {
        // A "service_not_available" code gets its own view state. Other codes show an alert only
        // when the server marks the error as user-level.
        switch (countryPhoneCodesModel.getAlertCode())
        {
            case "success":
                loadedCountryCodes = countryPhoneCodesModel.getCountryPhoneCodes();
                countryCodes.addAll(loadedCountryCodes);
                updateSelectedCountry();
                break;
            case "service_not_available":
                getViewState().showServiceNotAvailable(countryPhoneCodesModel.getAlertMessage());
                break;
            default:
                if (countryPhoneCodesModel.errorLevelIsUser())
                {
                    getViewState().showAlert(countryPhoneCodesModel.getAlertMessage());
                }
        }
    }

    private static void ignoreError (Throwable t)
    {

    }

    /**
     * Takes the first entry whose selected flag is 1, so flags 0, 1, 1 pick the second entry, and
     * falls back to the first entry when none is flagged. If a country was already chosen and none
     * is flagged, that earlier choice stays. An empty list makes get(0) throw, which reaches
     * showLoadError during a load or the caller of the list constructor.
     */
    private void chooseDefaultCountry (List<CountryPhoneCode> countryPhoneCodes)
    {
        for (CountryPhoneCode countryPhoneCode : countryPhoneCodes)
        {
            if (countryPhoneCode.getSelected() == 1)
            {
                selectedCountry = countryPhoneCode;
                break;
            }
        }
        // no country marked as selected: fall back to the first one
        if (selectedCountry == null)
        {
            selectedCountry = countryPhoneCodes.get(0);
        }
    }

    private void showLoading ()
    {
        getViewState().showLoading();
    }

    private void hideLoading ()
    {
        getViewState().hideLoading();
    }

    public void showCountryPicker ()
    {
        getViewState().showCountryPicker();
    }

    public void updateSelectedCountry ()
    {
        getViewState().updateSelectedCountry();
    }

    @Subscribe

    public void handlePhoneVerifyEvent (PhoneVerifyEvent event)
    {
        switch (event.getType())
        {
            // Only refreshes the view; this event does not change selectedCountry.
            case SELECTED_COUNTRY:
                updateSelectedCountry();
                break;
            case SHOW_COUNTRY_PHONE_CODE_LIST:
                showCountryPicker();
                break;
            // Posted by EnterPhoneNumberPresenter after the server accepts the number.
            case SHOW_ENTER_VERIFY_CODE:
                getViewState().showEnterVerifyCode(event.getPhoneNumber(), event.getCountryCode());
                break;
            // Posted by EnterVerifyCodePresenter once the code is accepted and the profile request
            // has finished.
            case SUCCESS_VERIFY_CODE:
                getViewState().onVerifySuccess(event.getMessage());
                break;
            case RETURN_PHONE_NUMBER:
                getViewState().returnToEnterPhoneNumber(event.getPhoneNumber(), event.getCountryCode());
                break;
            case ALERT:
                getViewState().showAlert(event.getMessage());
                break;

        }
    }

    @Override

    public void onDestroy ()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public PhoneVerifyPresenter ()
    {
        EventBus.getDefault().register(this);
        Log.e(TAG, "PhoneVerifyPresenter()");
        loadCountryCodes();
    }

    public PhoneVerifyPresenter (List<CountryPhoneCode> loadedCountryCodes)
    {
        EventBus.getDefault().register(this);
        this.loadedCountryCodes = loadedCountryCodes;
        countryCodes.addAll(loadedCountryCodes);
        chooseDefaultCountry(this.loadedCountryCodes);
        updateSelectedCountry();
    }

    /**
     * The map step runs chooseDefaultCountry before handleCountryCodesResult stores the list, so
     * selectedCountry is already set when the view is told to update.
     */
    public void loadCountryCodes ()
    {
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getAppContext(),
                restService.getCountryCodes()))
                                                               .doOnSubscribe(this::showLoading)
                                                               .doOnUnsubscribe(this::hideLoading)
                                                               .map(r -> this.selectDefaultCountryOnSuccess((CountryPhoneCodesModel) r))
                                                               .subscribe(r -> this.handleCountryCodesResult((CountryPhoneCodesModel) r), r -> this.showLoadError((Throwable) r));
    }

    private void showLoadError (Throwable t)
    {
        // Falls back to toString when the throwable has no localized message, so the alert never
        // gets null text.
        String message = t.getLocalizedMessage();
        getViewState().showAlert(message != null ? message : t.toString());
    }

    public ArrayList<CountryPhoneCode> getCountryCodes ()
    {
        return countryCodes;
    }

    public CountryPhoneCode getSelectedCountry ()
    {
        return selectedCountry;
    }

}
