/*
 * Lets the MVP library create and inject the one presenter of PhoneVerifyFragment. Its single
 * field binder builds a presenter with no arguments and assigns it to the fragment's presenter
 * field.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter;

import java.util.ArrayList;
import java.util.List;

public class PhoneVerifyFragment$$PresentersBinder extends PresenterBinder<PhoneVerifyFragment> {
    public PhoneVerifyFragment$$PresentersBinder() {
    }

    @Override
    public List getPresenterFields() {
        // Builds a one-entry list anew on each call.
        ArrayList presenterFields = new ArrayList();
        presenterFields.add(new enterPhoneNumberPresenterBinder());
        return presenterFields;
    }

    public class enterPhoneNumberPresenterBinder extends PresenterField<PhoneVerifyFragment> {
        public enterPhoneNumberPresenterBinder() {
            super("enterPhoneNumberPresenter", PresenterType.LOCAL, (String)null, EnterPhoneNumberPresenter.class);
        }

        @Override
        public void bind(PhoneVerifyFragment fragment, MvpPresenter presenter) {
            // Writes directly to the package-private field, which requires the binder to be in the
            // same package.
            fragment.presenter = (EnterPhoneNumberPresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(PhoneVerifyFragment fragment) {
            // Uses the no-argument constructor and reads nothing from the fragment, so the
            // fragment's arguments need not be ready yet.
            return new EnterPhoneNumberPresenter();
        }
    }
}
