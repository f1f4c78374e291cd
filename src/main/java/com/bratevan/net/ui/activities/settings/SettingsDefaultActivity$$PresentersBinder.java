/*
 * Tells the presenter library how to fill settingsPresenter on SettingsDefaultActivity and its
 * subclasses. It lists one presenter field, stored under the tag "SettingsFragment": bind writes
 * the instance into the field, and providePresenter creates one through the activity's
 * createPresenter.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsDefaultActivity$$PresentersBinder extends PresenterBinder<SettingsDefaultActivity> {

    public List getPresenterFields() {
        // Capacity one, because the activity has a single presenter field.
        List<PresenterField<SettingsDefaultActivity>> presenters = new ArrayList<>(1);
        presenters.add(new settingsPresenterBinder());
        return presenters;
    }

    public class settingsPresenterBinder extends PresenterField<SettingsDefaultActivity> {
        public settingsPresenterBinder() {
            super("SettingsFragment", PresenterType.WEAK, "SettingsFragment", SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsDefaultActivity target, MvpPresenter presenter) {
            target.settingsPresenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsDefaultActivity target) {
            return target.createPresenter();
        }
    }
}
