/*
 * Declares the calls a presenter makes on a poll details screen: loading, errors with a toolbar
 * title, messages, the poll itself, and clearing or showing matched members.
 */
package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.MvpView;

import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;

public interface PollDetailsView extends MvpView {
    void showLoading();

    void hideLoading();

    void clearMatches();

    void showError(String toolbarTitle, String message);

    void showMessage(String message);

    void showPoll(PollModel model);

    void showMatches(MatchMembersModel matchMembers, boolean current);
}
