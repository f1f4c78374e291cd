/*
 * Tells the MVP library how to give AnsweredPollsFragment its presenter. It declares one field
 * entry: a LOCAL presenter with no tag, created through the fragment's createPresenter and written
 * into its presenter field by bind.
 */
package com.bratevan.net.presentation.main.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter;

import java.util.ArrayList;
import java.util.List;

public class AnsweredPollsFragment$$PresentersBinder extends PresenterBinder<AnsweredPollsFragment> {
    public AnsweredPollsFragment$$PresentersBinder() {
    }

    public List<PresenterField<AnsweredPollsFragment>> getPresenterFields() {
        ArrayList presenterBinders = new ArrayList();
        presenterBinders.add(new AnsweredPollsFragment$$PresentersBinder.answeredPollsPresenterBinder());
        return presenterBinders;
    }

    public class answeredPollsPresenterBinder extends PresenterField<AnsweredPollsFragment> {
        public answeredPollsPresenterBinder() {
            super("answeredPollsPresenter", PresenterType.LOCAL, (String)null, AnsweredPollsPresenter.class);
        }

        public void bind(AnsweredPollsFragment target, MvpPresenter presenter) {
            // The cast holds because the instance comes from providePresenter, which returns an
            // AnsweredPollsPresenter.
            target.presenter = (AnsweredPollsPresenter)presenter;
        }

        public MvpPresenter providePresenter(AnsweredPollsFragment delegated) {
            // createPresenter and the presenter field are package-private, so this class must stay
            // in the fragment's package.
            return delegated.createPresenter();
        }
    }
}
