/*
 * Shows the user's answered polls in a paged list with pull-to-refresh and an empty placeholder,
 * acting as the view for AnsweredPollsPresenter. The AnsweredPollsFragment_ subclass fills the
 * view fields and then calls initViews; the presenter binder sets presenter from createPresenter.
 * The presenter drives the screen through showLoading, showPolls, showContent and
 * showEmptyPlaceholder. Scrolling near the end calls loadMore, and a swipe calls reset. Items are
 * always read from presenter.getPolls() and copied into a new list before each submit.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.github.terrakok.cicerone.Router;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter;
import com.bratevan.net.mvp.views.polls.AnsweredPollsView;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.core.utils.presentation.common.recyclerview.PollsListDividerItemDecoration;
import belrevia.core.utils.rest.models.memberpolls.PollData;

import date123.me.dating.app.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class AnsweredPollsFragment extends MvpAppCompatFragment implements AnsweredPollsView, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = AnsweredPollsFragment.class.getSimpleName();

    AnsweredPollsPresenter presenter;

    SwipeRefreshLayout swipeRefresh;

    LoadingRecyclerView recyclerView;

    DotProgressBar progressBar;

    EmptyListPlaceholderView emptyPlaceholder;

    PollsAdapter adapter;

    Router router;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // With items already shown, progress appears as the dot bar under the list; with none, the
        // swipe-refresh spinner is used instead.
        if (adapter.getItemCount() > 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            setRefreshingPosted(true);
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared, since either one may have been shown.
        progressBar.setVisibility(View.GONE);
        setRefreshingPosted(false);
    }

    AnsweredPollsPresenter createPresenter() {
        // The polls data source comes from the application's component graph; the presenter binder
        // calls this method.
        return new AnsweredPollsPresenter(BrateVanApplication.getInstance().getComponentHolder().getComponent().getMyProfileFeatureApi().getPollsDataSource());
    }

    void initViews() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    void setRefreshingPosted(boolean isRefreshing) {
        // A zero delay still defers the change to a later message on the calling thread's looper,
        // so it runs after the current call returns.
        new Handler().postDelayed(() -> updateRefreshing(isRefreshing), 0L);
    }

    private void updateRefreshing(boolean isRefreshing) {
        // The post may run after onDestroyView cleared the view fields.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(isRefreshing);
        }
    }

    private void openPollDetails(PollData pollData) {
        router.navigateTo(Screens.INSTANCE.pollDetailsScreen(pollData, true));
    }

    private void loadMore() {
        if (recyclerView != null) {
            // Further load-more triggers are blocked until showPolls sets the flag from hasMore
            // again.
            recyclerView.setStopLoading(true);
            presenter.loadPolls();
        }
    }

    private void updatePadding(boolean stopLoading) {
        Log.e(TAG, "normalizeRecyclerViewPadding " + stopLoading);
        int left = recyclerView.getPaddingStart();
        int top = recyclerView.getPaddingTop();
        int right = recyclerView.getPaddingEnd();
        // Room stays below the list for the dot progress bar while more pages may come; there is
        // none once loading has stopped.
        int bottom = stopLoading ? 0 : getResources().getDimensionPixelSize(R.dimen.recycler_view_padding_bottom_for_progress_bar);
        recyclerView.setPaddingRelative(left, top, right, bottom);
    }

    private void setupRecyclerView() {
        updatePadding(recyclerView.isStopLoading());
        recyclerView.setCountOffscreenToLoading(6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs presenter already bound. Polls the presenter already holds fill the list at once,
        // so a new view does not start empty.
        adapter = new PollsAdapter(pollData -> openPollDetails(pollData));
        if (!presenter.getPolls().isEmpty()) {
            adapter.submitList(new ArrayList<>(presenter.getPolls()));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new PollsListDividerItemDecoration(getContext()));
        recyclerView.setOnLoadMoreListener(this::loadMore);
    }

    @Override
    public void setStopLoading(boolean stopLoading) {
        recyclerView.setStopLoading(stopLoading);
    }

    @Override
    public void onRefresh() {
        presenter.reset();
    }

    @Override
    public void showPolls(List polls, boolean hasMore) {
        // With no more pages, the progress padding is dropped. stopLoading true then keeps the
        // list from asking for more.
        if (!hasMore) {
            updatePadding(true);
        }
        adapter.submitList(new ArrayList<>(presenter.getPolls()));
        recyclerView.setStopLoading(!hasMore);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void showEmptyPlaceholder(String header, String message) {
        // Rows are redrawn from the list the adapter already holds; in this class new data arrives
        // only through submitList.
        adapter.notifyDataSetChanged();
        emptyPlaceholder.setTitle(header);
        emptyPlaceholder.setMessage(message);
        emptyPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        emptyPlaceholder.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // The progress padding is restored before polls are requested, so the dot bar has room
        // while the page loads.
        updatePadding(false);
        presenter.loadPolls();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The router is taken in onCreate, before any view exists, so taps on list rows can
        // navigate.
        router = BrateVanApplication.getInstance().getComponentHolder()
                .getComponent().getRouter();
    }
}
