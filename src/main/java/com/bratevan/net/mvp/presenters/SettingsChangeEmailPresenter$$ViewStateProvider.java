/*
 * Supplies the presenter's view state: each getViewState call builds a new
 * SettingsChangeEmailView$$State, which keeps view commands for replay to attached views.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsChangeEmailView$$State;

public class SettingsChangeEmailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new SettingsChangeEmailView$$State();
    }
}
