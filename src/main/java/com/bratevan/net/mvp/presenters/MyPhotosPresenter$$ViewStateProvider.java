/*
 * Gives Moxy the view state for MyPhotosPresenter, returning a new MyPhotosView$$State object on
 * each call.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.MyPhotosView$$State;

public class MyPhotosPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new MyPhotosView$$State();
    }
}
