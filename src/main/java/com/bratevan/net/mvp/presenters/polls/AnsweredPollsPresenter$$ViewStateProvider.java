/*
 * Gives the answered-polls presenter its view state: each getViewState call builds a new
 * AnsweredPollsView$$State and keeps no instance.
 */
package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.polls.AnsweredPollsView$$State;

public class AnsweredPollsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new AnsweredPollsView$$State();
    }
}
