/*
 * Hands Moxy the view state for AddSocialNetworkPhotoPresenter, building a new
 * AddSocialNetworkPhotoView$$State object on every call.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.AddSocialNetworkPhotoView$$State;

public class AddSocialNetworkPhotoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new AddSocialNetworkPhotoView$$State();
    }
}
