/*
 * Lists one presenter field for the MVP library on `AddSocialNetworkPhotoActivity`.
 * `getPresenterFields` returns a single descriptor. The library uses it to create a presenter
 * through `providePresenter` and then hand it to `bind`, which writes it into the activity's
 * `presenter` field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddSocialNetworkPhotoActivity$$PresentersBinder extends PresenterBinder<AddSocialNetworkPhotoActivity> {

    public List getPresenterFields() {
        List<PresenterField<AddSocialNetworkPhotoActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<AddSocialNetworkPhotoActivity> {
        public presenterBinder() {
            // Names the target field `"presenter"`, with LOCAL type, no tag and the presenter
            // class the library should create.
            super("presenter", PresenterType.LOCAL, null, AddSocialNetworkPhotoPresenter.class);
        }

        @Override
        public void bind(AddSocialNetworkPhotoActivity target, MvpPresenter presenter) {
            target.presenter = (AddSocialNetworkPhotoPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(AddSocialNetworkPhotoActivity target) {
            // Builds a fresh presenter with no arguments; the target activity is not used.
            return new AddSocialNetworkPhotoPresenter();
        }
    }
}
