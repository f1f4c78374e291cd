/*
 * Sends a coupon code to the server and passes the reply to the view. On success, any user
 * returned with the reply is pushed to the user command, then removed from the reply before the
 * view sees it. The view gets showContent on subscribe and hideProgress when the subscription
 * ends. Errors are only printed.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.CouponActivateView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.CouponModel;

import java.util.concurrent.TimeUnit;

@InjectViewState
public class CouponActivatePresenter extends ParentMvpPresenter<CouponActivateView> {
    private static final String TAG = "CouponActivatePresenter";

    private void onCouponActivated() {
        getViewState().showContent();
    }

    private void onCouponActivationFailed() {
        getViewState().hideProgress();
    }

    private void onCouponResponse(CouponModel couponResponse) {

        if (couponResponse.getAlertCode().equals("success")) {

            if (couponResponse.getUser() != null) {
                userCommand.updateUser(couponResponse.getUser(), TAG + " couponActivate");
            }

            // This runs on every success, whether or not a user came back, so the view never
            // receives the profile object.
            couponResponse.user = null;

        }

        getViewState().showActivateResult(couponResponse);
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    public void showCouponInput() {
        getViewState().clearCouponCode();
    }

    public void activateCoupon(String code) {
        // The delay sits inside the default scheduler wrapper, so the reply reaches the view about
        // one second after the server answers.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.activateCoupon(code)).delay(1, TimeUnit.SECONDS)
        ).doOnSubscribe(() -> onCouponActivated())
                .doOnUnsubscribe(() -> onCouponActivationFailed())
                .subscribe(
                        (couponResponse) -> onCouponResponse((CouponModel) couponResponse),
                        (throwable) -> logError((Throwable) throwable));

    }
}
