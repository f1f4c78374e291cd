/*
 * Tells the MVP library how to create and attach the settings screen's presenter. The single field
 * descriptor builds the presenter through the fragment's createPresenter and assigns it to the
 * fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {
	@Override
	public List<PresenterField<SettingsFragment>> getPresenterFields()
	{
		List<PresenterField<SettingsFragment>> list = new ArrayList<PresenterField<SettingsFragment>>();
		list.add(new settingsPresenterBinder());
		return list;
	}
	public class settingsPresenterBinder extends PresenterField<SettingsFragment> {

		public settingsPresenterBinder()
		{
			// Registers the field as a WEAK presenter under the tag SettingsFragment, typed as
			// SettingsPresenter.
			super("SettingsFragment", PresenterType.WEAK, null, SettingsPresenter.class);
		}

		@Override
		public void bind(SettingsFragment target, MvpPresenter presenter)
		{
			// The cast holds because providePresenter only returns createPresenter's
			// SettingsPresenter.
			target.presenter = (SettingsPresenter)presenter;
		}

		@Override
		public MvpPresenter providePresenter(SettingsFragment target)
		{
			return target.createPresenter();
		}
	}
}
