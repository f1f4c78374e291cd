/*
 * Supplies the MVP library with the confirm fragment's one presenter field: the inner binder
 * declares a LOCAL presenter of class BoldMemberDialogPresenter, gets the instance from the
 * fragment's createPresenter and stores it in the fragment's presenter field.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberConfirmFragment$$PresentersBinder extends PresenterBinder<BoldMemberConfirmFragment> {

    @Override
    public List getPresenterFields() {
		List<PresenterField<? super BoldMemberConfirmFragment>> presenters = new ArrayList<>();

		PresenterField<BoldMemberConfirmFragment> field;

		field = new boldMemberDialogPresenterBinder();
		presenters.add(field);

		return presenters;
	}

    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberConfirmFragment> {
        public boldMemberDialogPresenterBinder() {
			super( "boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
		}

        @Override
        public void bind(BoldMemberConfirmFragment target, MvpPresenter p1) {
			// The cast assumes the library passes back the instance that providePresenter
			// returned.
			target.presenter = (BoldMemberDialogPresenter) p1;
		}

        @Override
        public MvpPresenter providePresenter(BoldMemberConfirmFragment target) {
			// createPresenter returns the hosting dialog's presenter, so this page and the dialog
			// are bound to one object.
			return target.createPresenter();
			}

	}
}
