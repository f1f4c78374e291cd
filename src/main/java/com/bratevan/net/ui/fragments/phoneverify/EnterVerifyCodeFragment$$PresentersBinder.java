/*
 * Lets the MVP library create and inject the one presenter of EnterVerifyCodeFragment. Its single
 * field binder asks the fragment to construct the presenter and assigns the result to the
 * fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter;

import java.util.ArrayList;
import java.util.List;

public class EnterVerifyCodeFragment$$PresentersBinder extends PresenterBinder<EnterVerifyCodeFragment> {
    public EnterVerifyCodeFragment$$PresentersBinder() {
    }

    @Override
    public List getPresenterFields() {
        // Builds a new one-entry list on each call.
        ArrayList presenterFields = new ArrayList();
        presenterFields.add(new enterVerifyCodePresenterBinder());
        return presenterFields;
    }

    public class enterVerifyCodePresenterBinder extends PresenterField<EnterVerifyCodeFragment> {
        public enterVerifyCodePresenterBinder() {
            super("enterVerifyCodePresenter", PresenterType.LOCAL, (String)null, EnterVerifyCodePresenter.class);
        }

        @Override
        public void bind(EnterVerifyCodeFragment fragment, MvpPresenter presenter) {
            // Assigns the package-private field directly, so the binder must share the fragment's
            // package.
            fragment.presenter = (EnterVerifyCodePresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(EnterVerifyCodeFragment fragment) {
            // Delegates to the fragment so the presenter is built with the country code and phone
            // number the fragment took from its arguments.
            return fragment.createPresenter();
        }
    }
}
