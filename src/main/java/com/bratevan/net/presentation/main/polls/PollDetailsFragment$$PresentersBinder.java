/*
 * Tells the Moxy MVP library how to fill PollDetailsFragment's presenter: getPresenterFields
 * returns one field descriptor whose providePresenter asks the fragment's createPresenter for a
 * new instance and whose bind stores it in pollDetailsPresenter.
 */
package com.bratevan.net.presentation.main.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PollDetailsFragment$$PresentersBinder extends PresenterBinder<PollDetailsFragment> {

    @Override
    public List getPresenterFields() {
        List binders = new ArrayList();

        binders.add(new pollDetailsPresenterBinder());
        return binders;
    }

    public class pollDetailsPresenterBinder extends PresenterField<PollDetailsFragment> {
        public pollDetailsPresenterBinder() {
            // The tag names the field being filled; PresenterType.LOCAL with a null presenter id
            // ties the presenter to this fragment instance instead of sharing it.
            super("pollDetailsPresenter", PresenterType.LOCAL, null, PollDetailsPresenter.class);
        }

        @Override
        public void bind(PollDetailsFragment target, MvpPresenter presenter) {
            target.pollDetailsPresenter = (PollDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(PollDetailsFragment target) {
            return target.createPresenter();
        }
    }

}
