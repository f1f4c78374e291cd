/*
 * Supplies the MVP library with the screen's only presenter. The presenter is created through the
 * activity's createPresenter() and then written into the activity's presenter field.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AboutAppActivity$$PresentersBinder extends PresenterBinder<AboutAppActivity> {

    public class aboutAppPresenterBinder extends PresenterField<AboutAppActivity> {
        public aboutAppPresenterBinder() {
            // Registers the presenter under the tag "aboutAppPresenter" as a LOCAL presenter with
            // no explicit id. The cast in bind relies on the presenter class given here.
            super("aboutAppPresenter", PresenterType.LOCAL, null, AboutAppPresenter.class);
        }

        @Override
        public void bind(AboutAppActivity target, MvpPresenter presenter) {
            target.presenter = (AboutAppPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(AboutAppActivity target) {
            return target.createPresenter();
        }
    }

    @Override
    public List getPresenterFields() {
        List<PresenterField<AboutAppActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new aboutAppPresenterBinder());

        return presenterBinders;
    }
}
