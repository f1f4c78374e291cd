package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.polls.PollDetailsView;

import java.util.List;

import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;
import belrevia.feature.my_profile_api.domain.PollsDataSource;
import rx.subscriptions.CompositeSubscription;

/**
 * One poll at a time: the member answers it, takes the answer back or skips to the next poll.
 * After an answer the next poll is shown together with the members who gave the same answer; a
 * tap on them brings the answered poll back.
 */
@InjectViewState
public class PollDetailsPresenter extends MvpPresenter<PollDetailsView> {

    private final PollsDataSource pollsDataSource;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private PollModel poll;
    private Integer prevPollId;
    private int matchLimit;

    public PollDetailsPresenter(PollsDataSource pollsDataSource) {
        this.pollsDataSource = pollsDataSource;
    }

    /**
     * The number of matched members the view has room for; 0 shows them all.
     */
    public void setMatchLimit(int matchLimit) {
        this.matchLimit = matchLimit;
    }

    /**
     * The poll answered before the one shown, or null while none was.
     */
    public Integer getPrevPollId() {
        return prevPollId;
    }

    /**
     * pollId loads that poll, questionId the poll after that one. When voted and the member has
     * an answer, the members with the same answer come as the matches of this poll.
     */
    public void loadPoll(Integer pollId, Integer questionId, boolean voted) {
        getViewState().clearMatches();
        getViewState().showLoading();
        subscriptions.add(pollsDataSource.getPoll(pollId, questionId).subscribe(model -> {
            getViewState().hideLoading();
            if (!model.isSuccess() || model.getPollData() == null) {
                getViewState().showError(model.getAlertTitle(), model.getAlertMessage());
                return;
            }
            poll = model;
            getViewState().showPoll(model);
            if (voted && model.isUserAnswered()) {
                loadMatches(model.getPollData().getPollId(), true);
            }
        }, throwable -> getViewState().hideLoading()));
    }

    /**
     * An answer id saves that answer and moves on to the next poll; 0 takes the member's answer
     * back and shows the poll again.
     */
    public void completePoll(int answerId) {
        if (poll == null) {
            return;
        }
        int pollId = poll.getPollData().getPollId();
        if (answerId == 0) {
            Integer userAnswerId = poll.getUserAnswerId();
            if (userAnswerId == null) {
                return;
            }
            subscriptions.add(pollsDataSource.deleteAnswer(userAnswerId).subscribe(
                    response -> onSaved(response.isSuccess(), response.getAlertMessage(), () -> loadPoll(pollId, null, false)),
                    throwable -> {
                        getViewState().hideLoading();
                        getViewState().showMessage(throwable.getMessage());
                    }));
        } else {
            subscriptions.add(pollsDataSource.saveAnswer(pollId, answerId).subscribe(
                    response -> onSaved(response.isSuccess(), response.getAlertMessage(), () -> {
                        prevPollId = pollId;
                        loadPoll(null, pollId, false);
                        loadMatches(pollId, false);
                    }),
                    throwable -> {
                        getViewState().hideLoading();
                        getViewState().showMessage(throwable.getMessage());
                    }));
        }
    }

    public void skipPoll(Integer pollId) {
        loadPoll(null, pollId, false);
    }

    private void onSaved(boolean success, String message, Runnable next) {
        if (success) {
            next.run();
        } else {
            getViewState().showMessage(message);
        }
    }

    /**
     * current tells the view whether the matches belong to the poll shown or to the one answered
     * before it.
     */
    private void loadMatches(int pollId, boolean current) {
        subscriptions.add(pollsDataSource.getMatches(pollId, pollId).subscribe(model -> {
            if (!model.isSuccess()) {
                getViewState().showMatches(null, current);
                return;
            }
            List members = model.getMatchMembers();
            if (matchLimit > 0 && members != null && members.size() > matchLimit) {
                members.subList(matchLimit, members.size()).clear();
            }
            getViewState().showMatches(model, current);
        }, throwable -> getViewState().showMatches(null, current)));
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
