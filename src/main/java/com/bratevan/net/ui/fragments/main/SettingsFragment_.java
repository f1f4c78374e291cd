/*
 * Subclass that wires the settings fragment to its layout. onCreate creates the category adapter
 * and registers for view callbacks before the parent's onCreate. Once the view exists,
 * onViewChanged looks up the toolbar, the geolocation banner and the list, hooks the enable button
 * to the permission request, and then calls initViews. Results with request code 1 refresh the
 * banner.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsCategoryAdapter_;

import belrevia.core.utils.presentation.common.CustomToolbarView;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsFragment_ extends SettingsFragment
		implements HasViews, OnViewChangedListener {
	private View rootView;

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();


	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is made current so initAdapter's registration attaches to it,
		// and the previous notifier is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		// The adapter exists before super.onCreate and outlives every view, which lets
		// setupRecyclerView skip reloading when items are already there.
		initAdapter(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// Uses the settings layout when the parent returns no view.
			rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears view references only. categoryAdapter and progressDialog are kept.
		rootView = null;
		toolbarView = null;
		geolocationLayout = null;
		recyclerView = null;
	}

	@Override
	public View internalFindViewById(int id) {
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		toolbarView = (CustomToolbarView) hasViews.internalFindViewById(R.id.toolbar);
		geolocationLayout = (LinearLayout) hasViews.internalFindViewById(R.id.geolocation_layout);
		recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
		View view_enable_geolocation_button = hasViews.internalFindViewById(R.id.enable_geolocation_button);
		// The enable button is optional in the layout, so the click handler is attached only when
		// it is found.
		if (view_enable_geolocation_button != null) {
			view_enable_geolocation_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					requestGeolocationPermission();
				}
			});
		}
		// Runs last because initViews needs the recycler view and geolocation layout found above.
		initViews();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 triggers a refresh of the banner. Every other result is left to the
		// parent.
		if (requestCode == 1) {
			refreshGeolocation();
		}
	}

	private void initAdapter(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		categoryAdapter = SettingsCategoryAdapter_.newInstance(getActivity());
	}

	/**
	 * Builds the fragment with whatever arguments the base builder collected. It adds no setters
	 * of its own.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingsFragment> {
		@Override
		public SettingsFragment build() {
			SettingsFragment_ fragment_ = new SettingsFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

	}

}
