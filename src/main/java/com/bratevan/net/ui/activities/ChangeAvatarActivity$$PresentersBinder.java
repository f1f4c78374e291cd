/*
 * Lists one presenter field for the MVP library on `ChangeAvatarActivity`. The library creates the
 * presenter through `providePresenter` and then passes it to `bind`, which casts it and stores it
 * in the activity's `presenter` field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ChangeAvatarPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeAvatarActivity$$PresentersBinder extends PresenterBinder<ChangeAvatarActivity> {

    public List getPresenterFields() {
        List<PresenterField<ChangeAvatarActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<ChangeAvatarActivity> {
        public presenterBinder() {
            // The field name, LOCAL type, null tag and class tell the library which presenter to
            // make and where it belongs.
            super("presenter", PresenterType.LOCAL, null, ChangeAvatarPresenter.class);
        }

        @Override
        public void bind(ChangeAvatarActivity target, MvpPresenter presenter) {
            target.presenter = (ChangeAvatarPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(ChangeAvatarActivity target) {
            // A new, argument-free presenter; nothing is taken from the activity.
            return new ChangeAvatarPresenter();
        }
    }
}
