/*
 * Declares two view calls, closing a dialog and opening the app activity, each marked one-shot so
 * it runs once and is not replayed.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface ResultCouponActivateView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAppActivity();
}
