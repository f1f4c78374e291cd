/*
 * Declares what a presenter can call on the verification code screen: loading states, the resend
 * countdown, progress and error display.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;

public interface EnterVerifyCodeView extends MvpView {
    void showButtonLoading();

    void hideButtonLoading();

    void showResendTimer(long seconds);

    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();

    void showErrorMessage(String message);

    void hideErrorMessage();
}
