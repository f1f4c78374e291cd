/*
 * Supplies Moxy with the view state for ChangeAvatarPresenter: each getViewState call returns a
 * new ChangeAvatarView$$State.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ChangeAvatarView$$State;

public class ChangeAvatarPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new ChangeAvatarView$$State();
    }
}
