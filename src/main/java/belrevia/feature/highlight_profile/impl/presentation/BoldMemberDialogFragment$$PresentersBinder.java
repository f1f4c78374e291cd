/*
 * Tells the MVP library that the dialog fragment has one LOCAL presenter field of class
 * BoldMemberDialogPresenter; the inner binder gets the instance from the dialog's createPresenter
 * and stores it in the dialog's presenter field.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberDialogFragment$$PresentersBinder extends PresenterBinder<BoldMemberDialogFragment> {

    @Override
    public List getPresenterFields() {
		List<PresenterField<? super BoldMemberDialogFragment>> presenters = new ArrayList<>();

		PresenterField<BoldMemberDialogFragment> field;

		field = new boldMemberDialogPresenterBinder();
		presenters.add(field);

		return presenters;
	}

    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberDialogFragment> {
        public boldMemberDialogPresenterBinder() {
			super( "boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
		}

        @Override
        public void bind(BoldMemberDialogFragment target, MvpPresenter p1) {
			target.presenter = (BoldMemberDialogPresenter) p1;
		}

        @Override
        public MvpPresenter providePresenter(BoldMemberDialogFragment target) {
			// Unlike the child pages, the dialog's createPresenter builds a new presenter here,
			// the one its child pages later fetch through getPresenter.
			return target.createPresenter();
			}

	}
}
