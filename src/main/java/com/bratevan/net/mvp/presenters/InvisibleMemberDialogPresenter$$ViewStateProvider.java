/*
 * Supplies Moxy with the view state of InvisibleMemberDialogPresenter, building a new
 * InvisibleMemberDialogView$$State each time getViewState runs.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView$$State;

public class InvisibleMemberDialogPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new InvisibleMemberDialogView$$State();
    }
}
