/*
 * Runs the code-entry step of phone verification for a phone number and country code fixed at
 * construction. Building the presenter starts a 44-second resend countdown, and resendCode asks
 * the server for a new code, restarting the countdown on success. verifyCode checks the typed
 * code; when the server accepts it, it loads the full user profile and stores it through
 * userCommand before posting SUCCESS_VERIFY_CODE. Failures the server marks as user-level are
 * posted as ALERT events, and onDestroy cancels the countdown subscription.
 */
package com.bratevan.net.mvp.presenters.phoneverify;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.presenters.ParentMvpPresenter;
import com.bratevan.net.mvp.views.phoneverify.EnterVerifyCodeView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.my_profile.UserModel;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

@InjectViewState

public class EnterVerifyCodePresenter extends ParentMvpPresenter<EnterVerifyCodeView>
{

    private String countryCode;
    private String phoneNumber;
    private static final String TAG = "EnterVerifyCodePresenter";
    /**
     * Holds the running countdown so a restart or onDestroy can cancel it; it is first set by the
     * startResendTimer call in the constructor.
     */
    private Subscription resendTimerSubscription;

    public EnterVerifyCodePresenter (String phone, String countryCode)
    {
        this.phoneNumber = phone;
        this.countryCode = countryCode;
        startResendTimer();
    }

    private void showCheckProgress ()
    {
        getViewState().showButtonLoading();
    }

    private void hideCheckProgress ()
    {
        getViewState().hideButtonLoading();
    }

    private static void handleCheckCodeResult (MessageServerModel messageServerModel)
    {
        if (messageServerModel.getAlertCode().equals("success"))
        {
            EventBus.getDefault().post(new PhoneVerifyEvent(PhoneVerifyEvent.Type.SUCCESS_VERIFY_CODE,
                    messageServerModel.getAlertMessage()));
        }
        else if (messageServerModel.errorLevelIsUser())
        {

            EventBus.getDefault().post(PhoneVerifyEvent.alert(messageServerModel.getAlertMessage()));
        }
    }

    private void showResendProgress ()
    {
        getViewState().showLoading();
    }

    private void hideResendProgress ()
    {
        getViewState().hideLoading();
    }

    private void handleResendResult (MessageServerModel messageServerModel)
    {
        if (messageServerModel.getAlertCode().equals("success"))
        {
            startResendTimer();
        }
        else if (messageServerModel.errorLevelIsUser())
        {

            EventBus.getDefault().post(PhoneVerifyEvent.alert(messageServerModel.getAlertMessage()));
        }
    }

    /**
     * This is the flatMap step of verifyCode: an accepted code continues into the profile request,
     * and any other reply is re-emitted unchanged so it reaches the result handler as it came.
     */
    private Observable continueWithProfile (MessageServerModel messageServerModel)
    {
        if (messageServerModel.getAlertCode().equals("success"))
        {
            return loadFullProfile();
        }
        else
        {
            return Observable.just(messageServerModel);
        }
    }

    // stores the loaded profile but passes the check-code result on
    private MessageServerModel cacheUserOnSuccess (MessageServerModel messageServerModel, MessageServerModel profileModel)
    {
        // When the code was rejected, continueWithProfile re-emitted the same reply, so both
        // arguments are that one model and the alert code check skips the update.
        if (messageServerModel.getAlertCode().equals("success") && profileModel instanceof UserModel)
        {
            UserModel userModel = (UserModel) profileModel;
            userCommand.updateUser(userModel.getUser(), TAG.concat("_checkCode"));
        }
        // The check-code reply, not the profile, goes on to handleCheckCodeResult, so the success
        // event carries the check-code message.
        return messageServerModel;
    }

    public void startResendTimer ()
    {
        Observable observable = Observable.interval(1L, TimeUnit.SECONDS);
        // counts the seconds left down from 44
        long timeoutSeconds = 44L;
        getViewState().showResendTimer(timeoutSeconds);
        // Cancelling the earlier countdown keeps two timers from writing to the view at once when
        // a restart happens mid-count.
        if (resendTimerSubscription != null)
        {
            resendTimerSubscription.unsubscribe();
        }
        resendTimerSubscription = RxUtils.applyDefaultSchedulers(observable).take(44)
                                                               .subscribe(new Subscriber<Long>()
                                                               {
                                                                   @Override
                                                                   public void onCompleted ()
                                                                   {

                                                                   }

                                                                   @Override
                                                                   public void onError (Throwable e)
                                                                   {

                                                                   }

                                                                   @Override
                                                                   public void onNext (Long tick)
                                                                   {
                                                                       // Example: the tenth tick carries 9, so the view
                                                                       // shows 44 - 1 - 9 = 34 seconds left.
                                                                       getViewState().showResendTimer(timeoutSeconds - 1 - tick);

                                                                   }
                                                               });

    }

    @Override
    public void onDestroy ()
    {
        if (resendTimerSubscription != null)
        {
            resendTimerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Uses the number and country code passed in, not the stored fields. Its progress uses the
     * view's general loading indicator rather than the button spinner.
     */
    public void resendCode (String phone, String countryCode)
    {
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getAppContext(),
                restService.sendCode(phone, countryCode)))
                                                               .doOnSubscribe(this::showResendProgress)
                                                               .doOnUnsubscribe(this::hideResendProgress)
                                                               .subscribe(r -> this.handleResendResult((MessageServerModel) r), e -> ((Throwable) e).printStackTrace());
    }

    public Observable loadFullProfile ()
    {
        return RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCallHidden(BrateVanApplication.getAppContext(),
                restService.getMyProfile(userCommand.getUserId(), "full")));
    }

    public void verifyCode (String code)
    {
        Log.e(TAG, "checkCode");
        // The arguments go in the order phone number, code, country code. The two-argument flatMap
        // pairs each check reply with what continueWithProfile emits. If the profile request
        // errors, the whole chain errors, the spinner hides and no success event is posted.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getAppContext(),
                restService.checkCode(phoneNumber, code, countryCode)))
                                                               .flatMap(r -> this.continueWithProfile((MessageServerModel) r), (r, p) -> this.cacheUserOnSuccess((MessageServerModel) r, (MessageServerModel) p))
                                                               .doOnSubscribe(this::showCheckProgress)
                                                               .doOnUnsubscribe(this::hideCheckProgress)
                                                               .subscribe(r -> EnterVerifyCodePresenter.handleCheckCodeResult((MessageServerModel) r),
                                                                       e -> ((Throwable) e).printStackTrace());
    }

}
