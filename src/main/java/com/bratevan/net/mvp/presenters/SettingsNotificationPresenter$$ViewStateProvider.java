/*
 * Gives Moxy the notification settings view state, a new SettingsNotificationView$$State on every
 * getViewState call, which records commands and replays them to views.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsNotificationView$$State;

public class SettingsNotificationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new SettingsNotificationView$$State();
    }
}
