/*
 * Tells the presenter library how to fill CouponActivateActivity's presenter field. It declares
 * one field, tagged "presenter" and local to the view, whose presenter is a new
 * CouponActivatePresenter when one must be made; bind writes the presenter the library holds
 * directly into the activity.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.CouponActivatePresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponActivateActivity$$PresentersBinder extends PresenterBinder<CouponActivateActivity> {

    public List getPresenterFields() {
        List<PresenterField<CouponActivateActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<CouponActivateActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, CouponActivatePresenter.class);
        }

        @Override
        public void bind(CouponActivateActivity target, MvpPresenter presenter) {
            // The direct write relies on the field being package-visible, and the cast must match
            // the class given to the constructor above.
            target.presenter = (CouponActivatePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(CouponActivateActivity target) {
            return new CouponActivatePresenter();
        }
    }
}
