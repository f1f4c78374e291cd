/*
 * Shows one member poll: a collapsing header with photo and title, the answer list, an area of
 * members who chose the same answer, and an error placeholder. The PollDetailsFragment_ subclass
 * fills the view fields and then calls setupViews, which asks PollDetailsPresenter to load a poll;
 * the presenter answers through the PollDetailsView callbacks showLoading, hideLoading, showPoll,
 * showMatches and showError. Clicks on answers, skip, remove-answer and next-poll go back to the
 * presenter and reset scrolling, and the loading flag kept by setLoading makes the answer, remove
 * and next clicks do nothing while a request runs. The router taken in onCreate handles back and
 * profile navigation.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import coil.Coil;
import coil.request.ImageRequest;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.github.terrakok.cicerone.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.MembersCarouselAdapter;
import com.bratevan.net.adapters.PollAnswersAdapter;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter;
import com.bratevan.net.mvp.views.polls.PollDetailsView;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.PollAnswerMatchesView;
import com.bratevan.net.ui.views.temporary_fixes.NestedScrollViewClickFixed;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.presentation.common.profile.ProfileInitialData;
import belrevia.core.utils.rest.models.memberpolls.Answer;
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollData;
import belrevia.core.utils.rest.models.memberpolls.PollModel;

import org.androidannotations.annotations.EFragment;

@EFragment
public class PollDetailsFragment extends MvpAppCompatFragment implements PollDetailsView {
    private static final String TAG = PollDetailsFragment.class.getSimpleName();
    /**
     * Set by showError and kept across recreation by the subclass; while true the app bar's drag
     * callback refuses dragging.
     */
    boolean noFill;
    /**
     * Mirrors the last setLoading call; the answer, remove-answer and next-poll handlers return
     * early while it is true.
     */
    boolean loading;
    boolean alreadyAnswered;
    PollAnswersAdapter answersAdapter;
    MembersCarouselAdapter matchesAdapter;
    /**
     * Taken from the app component in onCreate, so it is null before that; back navigation and
     * profile navigation both go through it.
     */
    Router router;

    Toolbar toolbar;

    AppBarLayout appBarLayout;

    CollapsingToolbarLayout collapsingToolbar;

    ConstraintLayout collapseContentLayout;

    NestedScrollViewClickFixed nestedScrollView;

    RelativeLayout rootScrollingLayout;

    DotProgressBar progressBar;

    AppCompatImageView pollPhotoImage;

    TextView pollTitleText;

    com.bratevan.net.ui.views.PollDetailsView pollDetailsView;

    PollAnswerMatchesView pollAnswerMatchesView;

    EmptyListPlaceholderView emptyPlaceholderView;

    /**
     * Initial poll from the fragment arguments and may be null; showPoll replaces it with the data
     * of each poll it shows.
     */
    PollData pollData;

    /**
     * Assigned by PollDetailsFragment$$PresentersBinder through bind, not inside this class.
     */
    PollDetailsPresenter pollDetailsPresenter;

    /**
     * The match limit comes from how many children the matches view shows and is set before the
     * first load, so the first request already uses it. With initial pollData the header is filled
     * at once from it before the request returns; without it the presenter is asked for a poll
     * with no id and voted false.
     */
    void setupViews() {
        setupToolbar();
        setupAppBar();
        centerPlaceholder();
        pollDetailsPresenter.setMatchLimit(pollAnswerMatchesView.getCountChildVisible());

        if (pollData != null) {
            loadPhoto(pollData.getPollPhoto());
            pollTitleText.setText(pollData.getPollTitle());
            pollDetailsPresenter.loadPoll(pollData.getPollId(), null, pollData.isVoted());
        } else pollDetailsPresenter.loadPoll(null, null, false);

        // A multi-click on the matches area reloads the previous poll through reloadPoll.
        pollAnswerMatchesView.setOnMultiClickListener(this::reloadPoll);
    }

    /**
     * The title goes into the toolbar's own title_toolbar text view, so the toolbar layout has to
     * contain that id; the navigation icon exits through the router.
     */
    void setupToolbar() {
        ((TextView) toolbar.findViewById(date123.me.dating.app.R.id.title_toolbar)).setText(getString(date123.me.dating.app.R.string.polls_details_toolbar_title));
        toolbar.setNavigationIcon(date123.me.dating.app.R.mipmap.back_white);
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    /**
     * Настраивает панель заголовка: перетаскивание, прозрачность заголовка
     * и высоту сворачиваемой части.
     */
    void setupAppBar() {
        // The drag behaviour is attached only when the app bar already has layout params, and they
        // are cast to CoordinatorLayout's, so the app bar has to sit in a CoordinatorLayout.
        if (appBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior appBarLayoutBehaviour = new AppBarLayout.Behavior();
            appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    // Dragging is allowed only while the scroll view can still scroll down and no
                    // error is shown.
                    return nestedScrollView.canScrollVertically(1) && !noFill;
                }
            });
            layoutParams.setBehavior(appBarLayoutBehaviour);
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // range is negative, and verticalOffset runs from 0 when expanded to minus the
                // total scroll range when collapsed, so alpha falls from 1 to 0; with range -400
                // and offset -100 the alpha is 1 - 0.25 = 0.75.
                float range = -appBarLayout.getTotalScrollRange();
                pollTitleText.setAlpha(1f - verticalOffset / range);
            }
        });

        collapseContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after a layout pass so the content's measured height is known; the
                // collapsing toolbar is then sized to exactly that height.
                int height = collapseContentLayout.getMeasuredHeight();
                ViewGroup.LayoutParams params = collapsingToolbar.getLayoutParams();
                params.height = height;
                collapsingToolbar.setLayoutParams(params);
                // Removed after the first run so later layouts don't resize the toolbar again.
                collapseContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // размещаем с новыми параметрами
                centerProgressBar();
            }
        });

    }

    /**
     * Waits for the first layout and then sets the placeholder's top margin to half of what is
     * left once its layout params height is taken from the screen height minus the status and
     * action bars; screen 1920, status bar 60, action bar 168 and params height 400 give scr 1692
     * and a top margin of 646.
     */
    void centerPlaceholder() {
        emptyPlaceholderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int scr = (ViewHelper.getScreenHeight(requireContext()) - ViewHelper.getStatusBarHeight(requireContext())) - ViewHelper.getActionBarHeight(requireContext());
                int elemHeight = emptyPlaceholderView.getMeasuredHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyPlaceholderView.getLayoutParams();
                params.topMargin = ((scr - params.height) / 2);
                emptyPlaceholderView.setLayoutParams(params);
                emptyPlaceholderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Centres the progress bar in the space below the top of the scrolling layout on screen: with
     * screen height 1920 and the layout top at 700, scr is 1920 - 700 - 5 = 1215, and a bar height
     * of 215 gives a top margin of 500. The screen height comes from the application instance,
     * which does not depend on the fragment being attached.
     */
    void centerProgressBar() {
        rootScrollingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // onDestroyView in PollDetailsFragment_ nulls rootScrollingLayout. When it is null, this
                // listener does nothing and stays registered.
                if (rootScrollingLayout != null) {
                    int[] location = new int[2];
                    rootScrollingLayout.getLocationOnScreen(location);
                    int currentTopPos = location[1];
                    int scr = (ViewHelper.getScreenHeight(BrateVanApplication.getInstance()) - currentTopPos) - 5;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                    params.topMargin = ((scr - params.height) / 2);
                    progressBar.setLayoutParams(params);
                    rootScrollingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Asks again for the previously shown poll with voted true, then returns everything to the
     * top.
     */
    private void reloadPoll() {
        pollDetailsPresenter.loadPoll(pollDetailsPresenter.getPrevPollId(), null, true);
        resetScroll();
    }

    /**
     * Resets the matches view, moves the scroll view to the top and expands the app bar without
     * animation, so the header and the top of the content appear together.
     */
    private void resetScroll() {
        pollAnswerMatchesView.reset();
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);
        appBarLayout.setExpanded(true, false);
    }

    private void onBackClick(View view) {
        router.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The router is fetched here, before the view exists, so it is ready for every later click
        // and callback.
        AppComponent appComponent = BrateVanApplication.getInstance().getComponentHolder().getComponent();
        router = appComponent.getRouter();
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading only toggle the loading state; which views appear afterwards
        // is decided by showPoll, showMatches or showError.
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void clearMatches() {

    }

    @Override
    public void showError(String toolbarTitle, String message) {
        // Nested scrolling is turned off and noFill set so the collapsed header cannot be dragged
        // or scrolled open while the placeholder shows; the header collapses without animation and
        // the poll and matches views are hidden.
        ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
        noFill = true;
        pollAnswerMatchesView.reset();
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);
        appBarLayout.setExpanded(false, false);
        emptyPlaceholderView.setTitle(toolbarTitle);
        emptyPlaceholderView.setMessage(message);
        emptyPlaceholderView.setVisibility(View.VISIBLE);
        pollDetailsView.setVisibility(View.GONE);
        pollAnswerMatchesView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPoll(final PollModel model) {
        // The adapter gets the new answers before it is attached, and the remove-answer button is
        // shown only when the user has already answered.
        answersAdapter.setItems(model.getAnswers());
        pollDetailsView.setVisibility(View.VISIBLE);
        pollDetailsView.setAdapter(answersAdapter);
        pollDetailsView.setVisibilityRemoveAnswerButton(model.isUserAnswered());
        if (pollData != null)
            Log.e(TAG, "onGetPollData " + pollData.getPollPhoto().equals(model.getPollData().getPollPhoto()));
        // pollData now follows the poll just shown, and the header photo and title are refreshed
        // from it.
        pollData = model.getPollData();
        loadPhoto(model.getPollData().getPollPhoto());
        pollTitleText.setText(model.getPollData().getPollTitle());

        // These listeners capture model, so each click refers to the poll shown when they were
        // set; showing another poll replaces them.
        pollDetailsView.setClickListener(new com.bratevan.net.ui.views.PollDetailsView.ClickListener() {
            @Override
            public void onSkipClick() {
                // Skip is the one action in this listener not blocked while loading.
                pollDetailsPresenter.skipPoll(model.getPollData().getPollId());
                refreshLayout(PollDetailsFragment.this);
            }

            @Override
            public void onRemoveAnswerClick() {
                if (
                        loading
                ) return;
                // The remove action sends completePoll with answer id 0, whereas an answer click
                // sends the chosen answer's id.
                pollDetailsPresenter.completePoll(0);
                refreshLayout(PollDetailsFragment.this);
            }

            @Override
            public void onNextPollClick() {
                if (
                        loading
                ) return;
                // Next poll passes the current poll id as the second argument with no target id,
                // unlike setupViews, which passes the id first.
                pollDetailsPresenter.loadPoll(null, model.getPollData().getPollId(), false);
                refreshLayout(PollDetailsFragment.this);
            }
        });

        answersAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }

            @Override
            public void onItemClick(int position, View view) {
                if (
                        loading
                ) return;
                // The cast relies on the adapter's items being the Answer objects set from
                // model.getAnswers().
                Answer answer = (Answer) answersAdapter.getItem(position);
                pollDetailsPresenter.completePoll(answer.getAnswerId());
                refreshLayout(PollDetailsFragment.this);
            }
        });
    }

    static void refreshLayout(PollDetailsFragment pollDetailsFragment) {
        (pollDetailsFragment).resetScroll();
    }

    /**
     * Requests the image square at the screen width, for example 1080 by 1080 on a 1080-pixel-wide
     * screen, with a 300 ms crossfade; enqueue returns at once and Coil sets the image on
     * pollPhotoImage when it arrives.
     */
    private void loadPhoto(String imageUrl) {
        int defaultSize = ViewHelper.getScreenWidth(requireContext());

        ImageRequest request = new ImageRequest.Builder(requireContext())
                .data(imageUrl)
                .target(pollPhotoImage)
                .size(defaultSize, defaultSize)
                .crossfade(300)
                .build();

        Coil.imageLoader(requireContext()).enqueue(request);
    }

    /**
     * On start the poll view becomes invisible rather than gone, keeping its space, the title is
     * cleared only when a previous poll id exists, and the matches are hidden; on finish only the
     * progress bar is hidden, leaving the other views to the show callbacks.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        if (
                loading
        ) {
            pollDetailsView.setVisibility(View.INVISIBLE);
            if (pollDetailsPresenter.getPrevPollId() != null)
                pollTitleText.setText(null);
            pollAnswerMatchesView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMatches(MatchMembersModel matchMembers, boolean current) {
        // A null model hides the matches area; otherwise current is passed on and the adapter is
        // refilled, given a fresh click listener and reattached.
        if (matchMembers == null) {
            pollAnswerMatchesView.setVisibility(View.GONE);
        } else {
            pollAnswerMatchesView.setCurrent(current);
            pollAnswerMatchesView.setVisibility(View.VISIBLE);
            pollAnswerMatchesView.setPollTitle(matchMembers.getPollTitle());
            pollAnswerMatchesView.setAnswerTitle(matchMembers.getAnswerTitle());
            matchesAdapter.setItems(matchMembers.getMatchMembers());

            matchesAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {
                @Override
                public boolean onItemLongClick(int position, View view) {
                    return false;
                }

                @Override
                public void onItemClick(int position, View view) {
                    // Without a main photo both initial photo urls stay null and the profile
                    // screen gets only the member's text data.
                    User member = (User) matchesAdapter.getItem(position);

                    String initialThumbnailPhoto = null;
                    String initialMediumPhoto = null;
                    if (member.getMainPhoto() != null) {
                        initialThumbnailPhoto = member.getMainPhoto().getThumbUrl();
                        initialMediumPhoto = member.getMainPhoto().getPhoto();
                    }
                    // Opens the member's profile, passing on the data the list already holds.
                    router.navigateTo(Screens.INSTANCE.profileScreen(
                            new ProfileInitialData(member.getUsername(),
                                                   member.getName(),
                                                   member.getAge(),
                                                   member.isMale(),
                                                   initialThumbnailPhoto,
                                                   initialMediumPhoto)));
                }

                @Override
                public void onBoldTitleClicked() {

                }
            });

            pollAnswerMatchesView.setAdapter(matchesAdapter);
        }
    }

    /**
     * Called through the presenter binder whenever a presenter is needed; each call builds a new
     * presenter on the polls data source from the app component.
     */
    public PollDetailsPresenter createPresenter() {
        return new PollDetailsPresenter(BrateVanApplication.getInstance().getComponentHolder().getComponent().getMyProfileFeatureApi().getPollsDataSource());
    }
}
