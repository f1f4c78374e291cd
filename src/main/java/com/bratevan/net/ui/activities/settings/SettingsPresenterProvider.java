package com.bratevan.net.ui.activities.settings;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

/**
 * Builds the settings presenter the same way the settings menu does, for a category screen that
 * is opened before the menu made one.
 */
final class SettingsPresenterProvider {

    private SettingsPresenterProvider() {
    }

    static SettingsPresenter create() {
        return new SettingsPresenter(BrateVanApplication.getInstance().getGlobalNewsDataSource(),
                BrateVanApplication.getInstance().getComponentHolder().getComponent().getSchedulersProvider());
    }
}
