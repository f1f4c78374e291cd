/*
 * Gives the MVP library a new AboutAppView$$State on each getViewState call.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AboutAppPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new AboutAppView$$State();
    }
}
