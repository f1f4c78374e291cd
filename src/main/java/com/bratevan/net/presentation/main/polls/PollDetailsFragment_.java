/*
 * Completes PollDetailsFragment with argument reading, adapter creation, view lookup and state
 * saving. onCreate makes this fragment's notifier current while init_ registers it, reads pollData
 * and alreadyAnswered from the arguments, creates both adapters and restores noFill, all before
 * super.onCreate. After inflation onViewCreated fires the notifier, so onViewChanged binds the
 * twelve views and calls setupViews, which uses the views and the adapters. onDestroyView clears
 * the view references, and FragmentBuilder_ fills the same argument keys that readArguments reads.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.adapters.MembersCarouselAdapter_;
import com.bratevan.net.adapters.PollAnswersAdapter_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.PollAnswerMatchesView;
import com.bratevan.net.ui.views.PollDetailsView;
import com.bratevan.net.ui.views.temporary_fixes.NestedScrollViewClickFixed;

import belrevia.core.utils.rest.models.memberpolls.PollData;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressWarnings("unused")
public final class PollDetailsFragment_
    extends PollDetailsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    /**
     * Entry point for callers; build then returns a PollDetailsFragment_ carrying the arguments
     * set on the builder.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate, so only registrations
        // made during this call land on viewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        // Adapters are created from getContext in onCreate and live as long as the fragment,
        // unlike the view fields cleared in onDestroyView.
        answersAdapter = PollAnswersAdapter_.newInstance(getContext());
        matchesAdapter = MembersCarouselAdapter_.newInstance(getContext());
        // A recreated screen keeps the error flag saved in onSaveInstanceState.
        restoreNoFill(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Fallback inflation of activity_poll_details when the superclass supplies no view.
            rootView_ = inflater.inflate(date123.me.dating.app.R.layout.activity_poll_details, container, false);
        }
        return rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated and leads to onViewChanged, which ends in
        // setupViews.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapters, pollData and noFill are kept; only view references are dropped, so
        // internalFindViewById returns null until the next onCreateView.
        rootView_ = null;
        toolbar = null;
        appBarLayout = null;
        collapsingToolbar = null;
        collapseContentLayout = null;
        nestedScrollView = null;
        rootScrollingLayout = null;
        progressBar = null;
        pollPhotoImage = null;
        pollTitleText = null;
        pollDetailsView = null;
        pollAnswerMatchesView = null;
        emptyPlaceholderView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the layout, and setupViews, called last, uses
        // most of these fields, so the layout has to contain them.
        toolbar = ((Toolbar) hasViews.internalFindViewById(date123.me.dating.app.R.id.toolbar));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(date123.me.dating.app.R.id.appbar));
        collapsingToolbar = ((CollapsingToolbarLayout) hasViews.internalFindViewById(date123.me.dating.app.R.id.collapsing_toolbar));
        collapseContentLayout = ((ConstraintLayout) hasViews.internalFindViewById(date123.me.dating.app.R.id.collapse_content_layout));
        nestedScrollView = ((NestedScrollViewClickFixed) hasViews.internalFindViewById(date123.me.dating.app.R.id.nested_scroll_view));
        rootScrollingLayout = ((RelativeLayout) hasViews.internalFindViewById(date123.me.dating.app.R.id.root_scrolling_layout));
        progressBar = ((DotProgressBar) hasViews.internalFindViewById(date123.me.dating.app.R.id.dot_progress_bar));
        pollPhotoImage = ((AppCompatImageView) hasViews.internalFindViewById(date123.me.dating.app.R.id.poll_photo_image));
        pollTitleText = ((TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.poll_title_text));
        pollDetailsView = ((PollDetailsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.poll_details_view));
        pollAnswerMatchesView = ((PollAnswerMatchesView) hasViews.internalFindViewById(date123.me.dating.app.R.id.poll_answer_matches_view));
        emptyPlaceholderView = ((EmptyListPlaceholderView) hasViews.internalFindViewById(date123.me.dating.app.R.id.empty_placeholder_view));
        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only noFill is saved; restoreNoFill reads it back under the same key in the next
        // onCreate.
        outState.putBoolean("noFill", noFill);
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        if (args!= null) {
            // Each key is read only when present, so a missing key leaves the field as it was;
            // pollData is unwrapped with Parceler from the stored parcelable.
            if (args.containsKey("pollData")) {
                pollData = ((PollData) Parcels.unwrap(args.getParcelable("pollData")));
            }
            if (args.containsKey("alreadyAnswered")) {
                alreadyAnswered = ((boolean) args.getBoolean("alreadyAnswered"));
            }
        }
    }

    private void restoreNoFill(Bundle bundle) {
        // A first creation has no saved state, so noFill keeps its default false.
        if (bundle == null) {
            return;
        }
        noFill = bundle.getBoolean("noFill");
    }

    /**
     * A static helper to build the PollDetailsFragment_ instance.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PollDetailsFragment>
    {


        public PollDetailsFragment build() {
            PollDetailsFragment_ fragment_ = new PollDetailsFragment_();
            // Attaches the builder's bundle, which readArguments reads during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ setPollData(PollData pollData) {
            // PollData is wrapped with Parceler and stored under the same key that readArguments
            // unwraps.
            args.putParcelable("pollData", Parcels.wrap(pollData));
            return this;
        }

        public FragmentBuilder_ setAlreadyAnswered(boolean alreadyAnswered) {
            args.putBoolean("alreadyAnswered", alreadyAnswered);
            return this;
        }

    }

}
