/*
 * Supplies Moxy with the view state of ResultCouponActivatePresenter, building a new
 * ResultCouponActivateView$$State on every getViewState call.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ResultCouponActivateView$$State;

public class ResultCouponActivatePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new ResultCouponActivateView$$State();
    }
}
