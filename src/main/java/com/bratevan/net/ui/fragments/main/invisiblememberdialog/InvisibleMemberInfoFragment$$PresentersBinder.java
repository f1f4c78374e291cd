/*
 * Tells the MVP library how to fill InvisibleMemberInfoFragment's presenter field with a LOCAL
 * InvisibleMemberDialogPresenter. The instance is taken from the parent dialog, not built anew.
 * bind stores it in target.presenter, the field that setupPricesList checks for null.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvisibleMemberInfoFragment$$PresentersBinder extends PresenterBinder<InvisibleMemberInfoFragment> {
    @Override
    public List getPresenterFields() {
        ArrayList presenterFields = new ArrayList();
        presenterFields.add(new invisibleMemberDialogPresenterBinder());
        return presenterFields;
    }

    public class invisibleMemberDialogPresenterBinder extends PresenterField<InvisibleMemberInfoFragment> {
        public invisibleMemberDialogPresenterBinder() {
            // The key, type and class here match those in the dialog's and the confirm page's
            // binders.
            super("invisibleMemberDialogPresenter", PresenterType.LOCAL, null, InvisibleMemberDialogPresenter.class);
        }

        @Override
        public void bind(InvisibleMemberInfoFragment target, MvpPresenter presenter) {
            target.presenter = (InvisibleMemberDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(InvisibleMemberInfoFragment target) {
            // Delegates to getPresenter, which returns null when getParentFragment() yields null.
            return target.getPresenter();
        }
    }
}
