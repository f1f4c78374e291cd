/*
 * Gives Moxy the view state of EnterPhoneNumberPresenter, creating a new
 * EnterPhoneNumberView$$State object each time.
 */
package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.phoneverify.EnterPhoneNumberView$$State;

public class EnterPhoneNumberPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new EnterPhoneNumberView$$State();
    }
}
