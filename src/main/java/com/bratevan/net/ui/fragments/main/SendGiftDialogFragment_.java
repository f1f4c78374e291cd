/*
 * Subclass that adds view lookup and argument handling to the gift dialog. In onCreate it
 * registers itself for view-change callbacks and reads the user and data arguments before the
 * parent's onCreate runs. When the view is created, onViewChanged finds the header and pager and
 * then calls setupHeader, setupViewPager and setupChooseGiftView in that order. The builder only
 * writes the data argument.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.ui.views.DisabledViewPager;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.presentation.common.HeaderDialogView;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SendGiftDialogFragment_ extends SendGiftDialogFragment
		implements HasViews, OnViewChangedListener {
	private View rootView;
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this fragment's notifier so the registration made in initFragment lands on it,
		// then restores the previous one after onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		// Runs before super.onCreate so the parent's onCreate already sees user and data and can
		// build Data from user.
		initFragment(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// Falls back to the dialog layout when the parent supplies no view.
			rootView = inflater.inflate(R.layout.fragment_dialog_send_gift, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view-bound fields are dropped with the view, while data and the presenter stay with
		// the fragment.
		rootView = null;
		headerDialogView = null;
		viewPager = null;
	}

	@Override
	public View internalFindViewById(int id) {
		// Returns null before onCreateView or after onDestroyView, so lookups in those windows
		// give null fields.
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		headerDialogView = (HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout);
		viewPager = (DisabledViewPager) hasViews.internalFindViewById(R.id.view_pager);
		setupHeader();
		setupViewPager();
		// Order matters: setupChooseGiftView uses chooseGiftView, which setupViewPager creates.
		setupChooseGiftView();
	}

	private void initFragment(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		restoreArguments();
	}

	private void restoreArguments() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("user")) {
				// The user argument is read as a Parceler-wrapped object, though the builder below
				// has no setter for it.
				user = Parcels.unwrap(args.getParcelable("user"));
			}
			if (args.containsKey("data")) {
				data = ((Data) args.getSerializable("data"));
			}
		}
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SendGiftDialogFragment> {

		@Override
		public SendGiftDialogFragment build() {
			SendGiftDialogFragment_ fragment_ = new SendGiftDialogFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ data(Data data) {
			args.putSerializable("data", data);
			return this;
		}
	}
}
