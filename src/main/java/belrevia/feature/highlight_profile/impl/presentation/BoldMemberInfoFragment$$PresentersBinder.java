/*
 * Tells the MVP library that the info page has one LOCAL presenter field of class
 * BoldMemberDialogPresenter; the inner binder obtains it from the page's createPresenter and
 * writes it into the page's presenter field.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberInfoFragment$$PresentersBinder extends PresenterBinder<BoldMemberInfoFragment> {

    @Override
    public List getPresenterFields() {
		List<PresenterField<? super BoldMemberInfoFragment>> presenters = new ArrayList<>();

		PresenterField<BoldMemberInfoFragment> field;

		field = new boldMemberDialogPresenterBinder();
		presenters.add(field);

		return presenters;
	}

    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberInfoFragment> {
        public boldMemberDialogPresenterBinder() {
			super( "boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
		}

        @Override
        public void bind(BoldMemberInfoFragment target, MvpPresenter p1) {
			target.presenter = (BoldMemberDialogPresenter) p1;
		}

        @Override
        public MvpPresenter providePresenter(BoldMemberInfoFragment target) {
			// createPresenter returns the parent dialog's presenter, or null when the page has no
			// parent fragment.
			return target.createPresenter();
			}

	}
}
