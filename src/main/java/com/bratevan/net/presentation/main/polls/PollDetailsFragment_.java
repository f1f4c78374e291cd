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

/**
 * Subclass that reads arguments, creates adapters, restores noFill and binds the views of
 * activity_poll_details before setupViews runs.
 */
@SuppressWarnings("unused")
public final class PollDetailsFragment_
    extends PollDetailsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void l4(Bundle savedInstanceState) {
        // This instance's notifier is swapped in so the registration in init_ lands on it. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.l4(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        // Adapters are created before the views are bound, because setupViews and the presenter
        // callbacks use them.
        answersAdapter = PollAnswersAdapter_.newInstance(Y2());
        matchesAdapter = MembersCarouselAdapter_.newInstance(Y2());
        // A recreated screen keeps the error flag saved in H4.
        restoreNoFill(savedInstanceState);
    }

    @Override
    public View p4(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes precedence. activity_poll_details is inflated only when the
        // parent returns null.
        rootView_ = super.p4(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(date123.me.dating.app.R.layout.activity_poll_details, container, false);
        }
        return rootView_;
    }

    @Override
    public void K4(View view, Bundle savedInstanceState) {
        super.K4(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void s4() {
        super.s4();
        // View references are cleared so that C returns null and the null check in
        // centerProgressBar applies.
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
    public View C(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void x2(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.C(date123.me.dating.app.R.id.toolbar));
        appBarLayout = ((AppBarLayout) hasViews.C(date123.me.dating.app.R.id.appbar));
        collapsingToolbar = ((CollapsingToolbarLayout) hasViews.C(date123.me.dating.app.R.id.collapsing_toolbar));
        collapseContentLayout = ((ConstraintLayout) hasViews.C(date123.me.dating.app.R.id.collapse_content_layout));
        nestedScrollView = ((NestedScrollViewClickFixed) hasViews.C(date123.me.dating.app.R.id.nested_scroll_view));
        rootScrollingLayout = ((RelativeLayout) hasViews.C(date123.me.dating.app.R.id.root_scrolling_layout));
        progressBar = ((DotProgressBar) hasViews.C(date123.me.dating.app.R.id.dot_progress_bar));
        pollPhotoImage = ((AppCompatImageView) hasViews.C(date123.me.dating.app.R.id.poll_photo_image));
        pollTitleText = ((TextView) hasViews.C(date123.me.dating.app.R.id.poll_title_text));
        pollDetailsView = ((PollDetailsView) hasViews.C(date123.me.dating.app.R.id.poll_details_view));
        pollAnswerMatchesView = ((PollAnswerMatchesView) hasViews.C(date123.me.dating.app.R.id.poll_answer_matches_view));
        emptyPlaceholderView = ((EmptyListPlaceholderView) hasViews.C(date123.me.dating.app.R.id.empty_placeholder_view));
        // setupViews must run after every field above is assigned, since it touches all of them.
        setupViews();
    }

    @Override
    public void H4(Bundle outState) {
        super.H4(outState);
        // The key must match the one read in restoreNoFill.
        outState.putBoolean("noFill", noFill);
    }

    private void readArguments() {
        Bundle args = this.c3();
        if (args!= null) {
            if (args.containsKey("pollData")) {
                // pollData is stored wrapped with Parcels and unwrapped here. A missing key leaves
                // it null, so setupViews loads without an id.
                pollData = ((PollData) Parcels.a(args.getParcelable("pollData")));
            }
            if (args.containsKey("alreadyAnswered")) {
                // alreadyAnswered stays false unless the argument is present.
                alreadyAnswered = ((boolean) args.getBoolean("alreadyAnswered"));
            }
        }
    }

    private void restoreNoFill(Bundle bundle) {
        // The bundle is null on first creation, and noFill then keeps its default of false.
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
            // The builder's args become the arguments that readArguments reads.
            fragment_.y5(args);
            return fragment_;
        }

        public FragmentBuilder_ setPollData(PollData pollData) {
            // The key must match the one in readArguments. The value is wrapped with Parcels, and
            // readArguments unwraps it.
            args.putParcelable("pollData", Parcels.c(pollData));
            return this;
        }

        public FragmentBuilder_ setAlreadyAnswered(boolean alreadyAnswered) {
            args.putBoolean("alreadyAnswered", alreadyAnswered);
            return this;
        }

    }

}
