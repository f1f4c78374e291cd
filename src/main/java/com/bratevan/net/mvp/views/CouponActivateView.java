/*
 * Declares the calls a coupon activation screen receives: the activation result as a CouponModel,
 * and a request to clear the entered code.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.presentation.common.ParentMvpView;
import belrevia.core.utils.rest.models.CouponModel;

public interface CouponActivateView extends ParentMvpView {
    void showActivateResult(CouponModel couponModel);

    void clearCouponCode();
}
