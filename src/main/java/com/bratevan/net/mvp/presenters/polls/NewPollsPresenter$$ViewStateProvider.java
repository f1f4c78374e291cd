/*
 * Gives the new-polls presenter its view state: each getViewState call builds a new
 * NewPollsView$$State and keeps no instance.
 */
package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.polls.NewPollsView$$State;

public class NewPollsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new NewPollsView$$State();
    }
}
