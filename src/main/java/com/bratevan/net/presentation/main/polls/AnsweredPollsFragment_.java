/*
 * Finds AnsweredPollsFragment's views and builds its instances. onCreate registers the fragment
 * with a view-change notifier. Once the view exists, onViewCreated notifies it, and onViewChanged
 * looks up the four views by id in rootView and calls initViews. onDestroyView drops those
 * references again. Instances come from FragmentBuilder_.build, which passes in the builder's
 * arguments.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnsweredPollsFragment_ extends AnsweredPollsFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public AnsweredPollsFragment_() {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for this onCreate, so the listener registered in
        // initAnnotations lands on this fragment's notifier; the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        this.initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used; the layout is inflated only when it returns
        // null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_answered_polls, container, false);
        }

        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no old views; the superclass's null checks on these fields
        // rely on this.
        this.rootView = null;
        this.swipeRefresh = null;
        this.recyclerView = null;
        this.progressBar = null;
        this.emptyPlaceholder = null;
    }

    public void onViewChanged(HasViews hasViews) {
        this.swipeRefresh = (SwipeRefreshLayout)hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        this.recyclerView = (LoadingRecyclerView)hasViews.internalFindViewById(R.id.recycler_view);
        this.progressBar = (DotProgressBar)hasViews.internalFindViewById(R.id.dot_progress_bar);
        this.emptyPlaceholder = (EmptyListPlaceholderView)hasViews.internalFindViewById(R.id.empty_placeholder_view);
        // initViews reads presenter, so the presenter must already be bound when the view is
        // created.
        this.initViews();
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public View internalFindViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<AnsweredPollsFragment_.FragmentBuilder_, AnsweredPollsFragment> {
        public FragmentBuilder_() {
        }

        public AnsweredPollsFragment build() {
            AnsweredPollsFragment_ fragment_ = new AnsweredPollsFragment_();
            // args is the builder's bundle, so arguments set on the builder reach the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
