/*
 * Drives the phone-number entry step: it sends the number and country code to the server and turns
 * the reply into EventBus events for the other phone check presenters. The instance registers on
 * the default EventBus when it is built and unregisters in onDestroy, and receives
 * SELECTED_COUNTRY events in between. Requests to open the country list or to go back to this step
 * are posted as events, not handled here.
 */
package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.presenters.ParentMvpPresenter;
import com.bratevan.net.mvp.views.phoneverify.EnterPhoneNumberView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@InjectViewState

public class EnterPhoneNumberPresenter extends ParentMvpPresenter<EnterPhoneNumberView>
{

    public EnterPhoneNumberPresenter ()
    {
        EventBus.getDefault().register(this);
    }

    private void showProgress ()
    {
        getViewState().showButtonLoading();
    }

    private void hideProgress ()
    {
        getViewState().hideButtonLoading();
    }

    /**
     * Only a "success" alert code moves on to code entry, carrying the number and code that were
     * sent. A user-level error becomes an ALERT event, and any other reply posts nothing.
     */
    private static void handlePhoneSubmitResult (String phoneNumber, String countryCode, MessageServerModel messageServerModel)
    {
        if (messageServerModel.getAlertCode().equals("success"))
        {
            EventBus.getDefault().post(new PhoneVerifyEvent(PhoneVerifyEvent.Type.SHOW_ENTER_VERIFY_CODE,
                    phoneNumber, countryCode));
        }
        else if (messageServerModel.errorLevelIsUser())
        {
            EventBus.getDefault().post(PhoneVerifyEvent.alert(messageServerModel.getAlertMessage()));
        }
    }

    @Subscribe

    public void handlePhoneVerifyEvent (PhoneVerifyEvent event)
    {
        switch (event.getType())
        {
            case SELECTED_COUNTRY:
                getViewState().showCountryCode(event.getCountryPhoneCode());
                break;
        }
    }

    @Override

    public void onDestroy ()
    {
        // This pairs with the registration in the constructor; without it the default EventBus
        // would keep a reference to this destroyed instance and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void returnPhoneNumber (String phone, String countryCode)
    {
        EventBus.getDefault().post(new PhoneVerifyEvent(PhoneVerifyEvent.Type.RETURN_PHONE_NUMBER, phone, countryCode));
    }

    public void sendPhoneNumber (String phone, String countryCode)
    {
        // The button spinner shows when the request is subscribed and hides when the chain
        // unsubscribes, which happens after either a reply or an error.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getAppContext(),
                restService.sendCode(phone, countryCode)))
                                                               .doOnSubscribe(this::showProgress)
                                                               .doOnUnsubscribe(this::hideProgress)
                                                               .subscribe((messageServerModel) -> handlePhoneSubmitResult(phone, countryCode, (MessageServerModel) messageServerModel), e -> ((Throwable) e).printStackTrace());

    }

    public void showCountryCodeList ()
    { EventBus.getDefault().post(new PhoneVerifyEvent(PhoneVerifyEvent.Type.SHOW_COUNTRY_PHONE_CODE_LIST)); }
}
