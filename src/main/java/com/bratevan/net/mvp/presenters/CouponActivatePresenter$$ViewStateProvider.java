/*
 * Gives Moxy the view state of CouponActivatePresenter, creating a new CouponActivateView$$State
 * object each time it is asked.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.CouponActivateView$$State;

public class CouponActivatePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new CouponActivateView$$State();
    }
}
