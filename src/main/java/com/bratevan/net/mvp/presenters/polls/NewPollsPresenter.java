/*
 * Pages through the poll list and keeps only the polls the member has not voted on, then pushes
 * the accumulated list to the view. loadPolls asks for the current page. onPollsLoaded filters
 * that page and advances the page number. It then either chains another request, reports that
 * nothing was found, or shows the list. The loading flag stops requests from overlapping, and
 * reset drops the pending request together with everything gathered so far.
 */
package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.ParentMvpPresenter;
import com.bratevan.net.mvp.views.polls.NewPollsView;

import java.util.ArrayList;
import java.util.List;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.memberpolls.PollData;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;
import rx.Subscription;

/**
 * The polls not answered yet, a page at a time. The loaded polls stay here across screens, so a
 * new view shows them at once.
 */
@InjectViewState
public class NewPollsPresenter extends ParentMvpPresenter<NewPollsView> {

    private final List polls = new ArrayList();
    private int page = 1;
    /**
     * True from the start of a request until its result, its error or a reset; while it is set,
     * loadPolls returns without asking.
     */
    private boolean loading;
    private Subscription pollsSubscription;

    @Override
    public void onDestroy() {
        if (pollsSubscription != null) {
            pollsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showContent();
    }

    public List getPolls() {
        return polls;
    }

    /**
     * Forgets the loaded pages; the next load starts from the first page.
     */
    public void reset() {
        if (pollsSubscription != null) {
            pollsSubscription.unsubscribe();
        }
        // Unsubscribing means neither callback will run, so the flag is cleared here; left true,
        // every later loadPolls would return at once.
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
        pollsSubscription = RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.getPollsList(page)))
                .doOnSubscribe(() -> getViewState().showLoading())
                .subscribe(
                        (response) -> {
                            // onLoadEnd runs before the response is handled so that loading is
                            // false again; otherwise the guard would drop a loadPolls chained from
                            // onPollsLoaded.
                            onLoadEnd();
                            onPollsLoaded((PollsModel) response);
                        },
                        (throwable) -> {
                            onLoadEnd();
                            getViewState().setStopLoading(false);
                        });
    }

    private void onLoadEnd() {
        loading = false;
        getViewState().hideLoading();
    }

    private void onPollsLoaded(PollsModel response) {
        // The literal comes first, so a null alert code counts as a failure instead of throwing.
        if (!"success".equals(response.getAlertCode())) {
            getViewState().showMessage(response.getAlertMessage());
            getViewState().setStopLoading(false);
            return;
        }
        List pagePolls = response.getPollsList();
        int before = polls.size();
        if (pagePolls != null) {
            for (Object poll : pagePolls) {
                if (!((PollData) poll).isVoted()) {
                    polls.add(poll);
                }
            }
        }
        page++;
        boolean hasMore = response.getShowMoreButton() == 1 && pagePolls != null && !pagePolls.isEmpty();
        // For example, page 2 returns 10 polls, all voted, and the flag is 1. The size is
        // unchanged and hasMore is true, so page 3 is requested with no view update in between.
        if (polls.size() == before && hasMore) {
            // A page of answered polls only adds no row to scroll to: the next page is asked at once.
            loadPolls();
        } else if (polls.isEmpty()) {
            getViewState().onEmpty();
            getViewState().setStopLoading(true);
        } else {
            getViewState().showPolls(polls, hasMore);
        }
    }
}
