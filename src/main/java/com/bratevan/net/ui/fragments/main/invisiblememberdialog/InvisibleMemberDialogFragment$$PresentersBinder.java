/*
 * Tells the MVP library how to fill InvisibleMemberDialogFragment's presenter field with a LOCAL
 * InvisibleMemberDialogPresenter. providePresenter builds it through createPresenter, and bind
 * stores it in target.presenter. This is the presenter that both child pages reach through the
 * dialog's getPresenter.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvisibleMemberDialogFragment$$PresentersBinder extends PresenterBinder<InvisibleMemberDialogFragment> {
    @Override
    public List getPresenterFields() {
        ArrayList presenterFields = new ArrayList();
        presenterFields.add(new invisibleMemberDialogPresenterBinder());
        return presenterFields;
    }

    public class invisibleMemberDialogPresenterBinder extends PresenterField<InvisibleMemberDialogFragment> {
        public invisibleMemberDialogPresenterBinder() {
            super("invisibleMemberDialogPresenter", PresenterType.LOCAL, null, InvisibleMemberDialogPresenter.class);
        }

        @Override
        public void bind(InvisibleMemberDialogFragment target, MvpPresenter presenter) {
            target.presenter = (InvisibleMemberDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(InvisibleMemberDialogFragment target) {
            // createPresenter first injects the dialog's dependencies, then constructs a new
            // presenter from them.
            return target.createPresenter();
        }
    }
}
