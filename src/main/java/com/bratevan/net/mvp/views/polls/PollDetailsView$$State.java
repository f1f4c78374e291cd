/*
 * Queues and forwards a presenter's calls to PollDetailsView screens. Each of its seven methods
 * wraps the call in a command and records it in mViewCommands. It then calls every attached view,
 * unless none is attached. All commands use AddToEndStrategy, so the history keeps the calls in
 * arrival order. A view attaching later gets them replayed through each command's apply, including
 * every clearMatches and showMatches call in sequence.
 */
package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;

public class PollDetailsView$$State extends MvpViewState<PollDetailsView> implements PollDetailsView {

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Recording happens even when no view is attached, which is what lets a later view catch
        // up.
        mViewCommands.beforeApply(command);
        // When there is no view, the call ends here and is held only in the history.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PollDetailsView attachedView : mViews) {
            attachedView.showLoading();
        }
        // afterApply is where a strategy could drop entries, and AddToEndStrategy leaves them.
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<PollDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PollDetailsView attachedView : mViews) {
            attachedView.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<PollDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void clearMatches() {
        ClearMatchesCommand command = new ClearMatchesCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PollDetailsView attachedView : mViews) {
            attachedView.clearMatches();
        }
        mViewCommands.afterApply(command);
    }

    public class ClearMatchesCommand extends ViewCommand<PollDetailsView> {
        ClearMatchesCommand() {
            super("clearMatches", AddToEndStrategy.class);
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.clearMatches();
        }
    }

    @Override
    public void showError(String toolbarTitle, String message) {
        ShowErrorCommand command = new ShowErrorCommand(toolbarTitle, message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PollDetailsView attachedView : mViews) {
            attachedView.showError(toolbarTitle, message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PollDetailsView> {
        public final String toolbarTitle;
        public final String message;

        ShowErrorCommand(String toolbarTitle, String message) {
            super("showError", AddToEndStrategy.class);
            this.toolbarTitle = toolbarTitle;
            this.message = message;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showError(toolbarTitle, message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PollDetailsView attachedView : mViews) {
            attachedView.showMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<PollDetailsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showPoll(PollModel model) {
        ShowPollCommand command = new ShowPollCommand(model);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PollDetailsView attachedView : mViews) {
            attachedView.showPoll(model);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowPollCommand extends ViewCommand<PollDetailsView> {
        public final PollModel model;

        ShowPollCommand(PollModel model) {
            super("showPoll", AddToEndStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            // Called for each attached view when the history is replayed.
            mvpView.showPoll(model);
        }
    }

    @Override
    public void showMatches(MatchMembersModel matchMembers, boolean current) {
        ShowMatchesCommand command = new ShowMatchesCommand(matchMembers, current);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PollDetailsView attachedView : mViews) {
            attachedView.showMatches(matchMembers, current);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMatchesCommand extends ViewCommand<PollDetailsView> {
        /**
         * Holds the MatchMembersModel reference, not a copy, so changes made to it before replay
         * are visible to the view.
         */
        public final MatchMembersModel matchMembers;
        public final boolean current;

        ShowMatchesCommand(MatchMembersModel matchMembers, boolean current) {
            super("showMatches", AddToEndStrategy.class);
            this.matchMembers = matchMembers;
            this.current = current;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showMatches(matchMembers, current);
        }
    }
}
