/*
 * Tells the MVP library how to give NewPollsFragment its presenter. It declares one field entry: a
 * LOCAL presenter with no tag, written into the fragment's presenter field by bind.
 */
package com.bratevan.net.presentation.main.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.NewPollsPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewPollsFragment$$PresentersBinder extends PresenterBinder<NewPollsFragment> {
    public NewPollsFragment$$PresentersBinder() {
    }

    public List<PresenterField<NewPollsFragment>> getPresenterFields() {
        ArrayList presenterBinders = new ArrayList();
        presenterBinders.add(new NewPollsFragment$$PresentersBinder.newPollsPresenterBinder());
        return presenterBinders;
    }

    public class newPollsPresenterBinder extends PresenterField<NewPollsFragment> {
        public newPollsPresenterBinder() {
            super("newPollsPresenter", PresenterType.LOCAL, (String)null, NewPollsPresenter.class);
        }

        public void bind(NewPollsFragment target, MvpPresenter presenter) {
            // The cast holds because the instance comes from providePresenter, which returns a
            // NewPollsPresenter.
            target.presenter = (NewPollsPresenter)presenter;
        }

        public MvpPresenter providePresenter(NewPollsFragment delegated) {
            // The presenter is built with no arguments, so unlike the answered-polls screen the
            // fragment needs no factory method.
            return new NewPollsPresenter();
        }
    }
}
