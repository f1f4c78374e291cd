/*
 * Tells the presenter library how to fill PhoneVerifyActivity's presenter field. It declares one
 * field, tagged "presenter" and local to the view, that builds a new PhoneVerifyPresenter when one
 * is needed and writes it straight into the activity's package-visible field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.phoneverify.PhoneVerifyPresenter;

import java.util.ArrayList;
import java.util.List;

public class PhoneVerifyActivity$$PresentersBinder extends PresenterBinder<PhoneVerifyActivity> {

    public List getPresenterFields() {
        List<PresenterField<PhoneVerifyActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PhoneVerifyActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, PhoneVerifyPresenter.class);
        }

        @Override
        public void bind(PhoneVerifyActivity target, MvpPresenter presenter) {
            // The direct write needs this binder in the activity's package, and the cast has to
            // match the class passed to the constructor.
            target.presenter = (PhoneVerifyPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(PhoneVerifyActivity target) {
            return new PhoneVerifyPresenter();
        }
    }
}
