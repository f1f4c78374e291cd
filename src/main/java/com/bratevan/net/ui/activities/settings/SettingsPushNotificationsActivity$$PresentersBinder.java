/*
 * Tells the MVP library how to fill the activity's two presenter fields. getPresenterFields
 * returns one descriptor per field; the library calls each descriptor's bind to store a presenter
 * into the activity, and providePresenter when it needs a new instance. The settings presenter is
 * weak and registered under the "SettingsFragment" tag, so an existing instance under that tag can
 * be handed to this screen. The notification presenter is local, with its own instance built here
 * for this activity.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsNotificationPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsPushNotificationsActivity$$PresentersBinder extends PresenterBinder<SettingsPushNotificationsActivity> {
    @Override
    public List getPresenterFields() {
        // Capacity 2 matches the two descriptors added below.
        List<PresenterField<? super SettingsPushNotificationsActivity>> presenters = new ArrayList<>(2);

        settingsPresenterBinder settingsPresenter = new settingsPresenterBinder();
        presenters.add(settingsPresenter);
        settingsNotificationPresenterBinder settingsNotificationPresenter = new settingsNotificationPresenterBinder();
        presenters.add(settingsNotificationPresenter);

        return presenters;
    }


    public class settingsPresenterBinder extends PresenterField<SettingsPushNotificationsActivity> {
        public settingsPresenterBinder() {
            // providePresenter below only throws, so this screen can get a settings presenter only
            // when the library already holds a live one under this tag.
            super("SettingsFragment", PresenterType.WEAK, "SettingsFragment", SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsPushNotificationsActivity target, MvpPresenter presenter) {
            // The cast relies on the library passing an instance of the class named in the
            // constructor.
            target.settingsPresenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsPushNotificationsActivity target) {
            throw new IllegalStateException("SettingsPresenter has not default constructor. You can apply @ProvidePresenter to some method which will construct Presenter. Also you can make it default constructor");
        }
    }

    public class settingsNotificationPresenterBinder extends PresenterField<SettingsPushNotificationsActivity> {
        public settingsNotificationPresenterBinder() {
            // Local type with no tag: each activity instance gets its own presenter, built by
            // providePresenter through the no-argument constructor.
            super("settingsNotificationPresenter", PresenterType.LOCAL, null, SettingsNotificationPresenter.class);
        }

        @Override
        public void bind(SettingsPushNotificationsActivity target, MvpPresenter presenter) {
            target.notificationPresenter = (SettingsNotificationPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsPushNotificationsActivity target) {
            return new SettingsNotificationPresenter();
        }
    }
}
