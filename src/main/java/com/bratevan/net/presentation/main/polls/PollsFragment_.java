/*
 * The lifecycle overrides pass control through a view-changed notifier. onCreate registers this
 * fragment as a listener, and onCreateView produces the root view. onViewCreated then fires
 * onViewChanged, which looks up the views through internalFindViewById and calls initViews.
 * onDestroyView clears every view reference, so the next view is bound again through the same
 * path.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import belrevia.core.utils.presentation.common.CustomToolbarView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PollsFragment that binds its layout views to the fields and then calls initViews
 * once they are assigned.
 */
@SuppressWarnings("unused")
public final class PollsFragment_
    extends PollsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only around super.onCreate, so the registration
        // in the next line attaches to it. The notifier that was current before is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class returns no view, fragment_polls is inflated with attachToRoot false,
        // leaving the container to attach it.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(date123.me.dating.app.R.layout.fragment_polls, container, false);
        }
        return rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must follow super.onViewCreated and come after onCreateView has set rootView_. The
        // notify call ends in onViewChanged, and the lookups there read from rootView_.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, for example on the back stack. Clearing
        // these references stops it from holding a destroyed view hierarchy.
        rootView_ = null;
        toolbar = null;
        tabsComposeView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before onCreateView or after onDestroyView return null.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(date123.me.dating.app.R.id.toolbar);
        tabsComposeView = hasViews.internalFindViewById(date123.me.dating.app.R.id.tabs_compose_view);
        // initViews runs only after both fields are assigned, because it uses toolbar and
        // tabsComposeView.
        initViews();
    }
}
