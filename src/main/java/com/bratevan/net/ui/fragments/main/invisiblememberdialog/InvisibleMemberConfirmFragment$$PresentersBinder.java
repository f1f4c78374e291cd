/*
 * Tells the MVP library how to fill InvisibleMemberConfirmFragment's presenter field.
 * getPresenterFields returns one LOCAL field of type InvisibleMemberDialogPresenter. Its instance
 * comes from the fragment's getPresenter, which takes it from the parent dialog, and bind writes
 * that instance into target.presenter.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvisibleMemberConfirmFragment$$PresentersBinder extends PresenterBinder<InvisibleMemberConfirmFragment> {
    @Override
    public List getPresenterFields() {
        ArrayList presenterFields = new ArrayList();
        presenterFields.add(new invisibleMemberDialogPresenterBinder());
        return presenterFields;
    }

    public class invisibleMemberDialogPresenterBinder extends PresenterField<InvisibleMemberConfirmFragment> {
        public invisibleMemberDialogPresenterBinder() {
            super("invisibleMemberDialogPresenter", PresenterType.LOCAL, null, InvisibleMemberDialogPresenter.class);
        }

        @Override
        public void bind(InvisibleMemberConfirmFragment target, MvpPresenter presenter) {
            target.presenter = (InvisibleMemberDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(InvisibleMemberConfirmFragment target) {
            // No presenter is built here, so this page shares the instance that the dialog's own
            // binder created.
            return target.getPresenter();
        }
    }
}
