package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.ResultCouponActivateView;

/**
 * After a successful activation the app screen is opened again so it shows the new coins or
 * subscription; after an error the dialog only closes.
 */
@InjectViewState
public class ResultCouponActivatePresenter extends MvpPresenter<ResultCouponActivateView> {

    public void onCloseErrorClick() {
        getViewState().closeDialog();
    }

    public void onCloseSuccessClick() {
        getViewState().openAppActivity();
        getViewState().closeDialog();
    }
}
