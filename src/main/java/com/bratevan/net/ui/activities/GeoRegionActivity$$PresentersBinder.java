/*
 * Tells the MVP library how to fill GeoRegionActivity's presenter field: one local presenter, made
 * with new GeoRegionPresenter and written straight into the field by bind.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.GeoRegionPresenter;

import java.util.ArrayList;
import java.util.List;

public class GeoRegionActivity$$PresentersBinder extends PresenterBinder<GeoRegionActivity> {

    public List getPresenterFields() {
        List<PresenterField<GeoRegionActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<GeoRegionActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, GeoRegionPresenter.class);
        }

        @Override
        public void bind(GeoRegionActivity target, MvpPresenter presenter) {
            // Assigns the activity's package-private field, which this class can reach because it
            // sits in the same package.
            target.presenter = (GeoRegionPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(GeoRegionActivity target) {
            return new GeoRegionPresenter();
        }
    }
}
