package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.polls.AnsweredPollsView;

import java.util.ArrayList;
import java.util.List;

import belrevia.core.utils.rest.models.memberpolls.PollData;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;
import belrevia.feature.my_profile_api.domain.PollsDataSource;
import rx.subscriptions.CompositeSubscription;

/**
 * The polls the member has answered, a page at a time: the pages of the poll list keep only the
 * voted polls. The loaded polls stay here across screens, so a new view shows them at once.
 */
@InjectViewState
public class AnsweredPollsPresenter extends MvpPresenter<AnsweredPollsView> {

    private final PollsDataSource pollsDataSource;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<PollData> polls = new ArrayList<>();
    private int page = 1;
    private boolean loading;

    public AnsweredPollsPresenter(PollsDataSource pollsDataSource) {
        this.pollsDataSource = pollsDataSource;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showContent();
    }

    public List<PollData> getPolls() {
        return polls;
    }

    /**
     * Forgets the loaded pages and has the view load again from the first page.
     */
    public void reset() {
        subscriptions.clear();
        if (loading) {
            onLoadEnd();
        }
        polls.clear();
        page = 1;
        getViewState().showContent();
    }

    public void loadPolls() {
        if (loading) {
            return;
        }
        loading = true;
        getViewState().showLoading();
        subscriptions.add(pollsDataSource.getPolls(page).subscribe(
                this::onPollsLoaded,
                throwable -> {
                    onLoadEnd();
                    getViewState().setStopLoading(false);
                }));
    }

    private void onLoadEnd() {
        loading = false;
        getViewState().hideLoading();
    }

    private void onPollsLoaded(PollsModel response) {
        onLoadEnd();
        if (!response.isSuccess()) {
            getViewState().showMessage(response.getAlertMessage());
            getViewState().setStopLoading(false);
            return;
        }
        List pagePolls = response.getPollsList();
        int before = polls.size();
        if (pagePolls != null) {
            for (Object poll : pagePolls) {
                if (((PollData) poll).isVoted()) {
                    polls.add((PollData) poll);
                }
            }
        }
        page++;
        boolean hasMore = response.getShowMoreButton() == 1 && pagePolls != null && !pagePolls.isEmpty();
        if (polls.size() == before && hasMore) {
            // A page without answered polls adds no row to scroll to: the next page is asked at once.
            loadPolls();
        } else if (polls.isEmpty()) {
            getViewState().onEmpty();
            getViewState().setStopLoading(true);
        } else {
            getViewState().showPolls(polls, hasMore);
        }
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
