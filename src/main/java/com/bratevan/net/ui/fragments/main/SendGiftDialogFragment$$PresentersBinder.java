/*
 * Tells the MVP library how to supply and attach the gift dialog's single presenter.
 * getPresenterFields returns one field descriptor. Its providePresenter asks the fragment to build
 * the presenter, and its bind stores whatever the library hands back in the fragment's presenter
 * field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SendGiftPresenter;

import java.util.ArrayList;
import java.util.List;

public class SendGiftDialogFragment$$PresentersBinder extends PresenterBinder<SendGiftDialogFragment> {
	@Override
	public List<PresenterField<SendGiftDialogFragment>> getPresenterFields()
	{
		List<PresenterField<SendGiftDialogFragment>> list = new ArrayList<PresenterField<SendGiftDialogFragment>>();
		list.add(new sendGiftPresenterBinder());
		return list;
	}
	public class sendGiftPresenterBinder extends PresenterField<SendGiftDialogFragment> {

		public sendGiftPresenterBinder()
		{
			// Registers the field as a LOCAL presenter under the tag sendGiftPresenter, typed as
			// SendGiftPresenter.
			super("sendGiftPresenter", PresenterType.LOCAL, null, SendGiftPresenter.class);
		}

		@Override
		public void bind(SendGiftDialogFragment target, MvpPresenter presenter)
		{
			// The cast holds because providePresenter below only produces SendGiftPresenter
			// instances.
			target.presenter = (SendGiftPresenter)presenter;
		}

		@Override
		public MvpPresenter providePresenter(SendGiftDialogFragment target)
		{
			// Delegates to createPresenter, which injects the fragment's dependencies before
			// building the presenter.
			return target.createPresenter();
		}
	}
}
