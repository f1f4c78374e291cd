/*
 * Stands between a presenter and its AnsweredPollsView screens. Each interface call is wrapped in
 * a command, recorded in the shared mViewCommands history, and forwarded to the views in mViews.
 * Every command uses AddToEndStrategy, which appends it and keeps it. A view that attaches later
 * therefore has the whole call sequence replayed through each command's apply, in the original
 * order. All eight methods take the same steps: build the command, call beforeApply, return if no
 * view is attached, call each view, then call afterApply.
 */
package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

public class AnsweredPollsView$$State extends MvpViewState<AnsweredPollsView> implements AnsweredPollsView {

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        // Recording comes before the attached-view check, so a call made while no view is attached
        // is still kept and reaches the next view when it attaches.
        mViewCommands.beforeApply(command);
        // With no view attached the method stops here and afterApply is skipped. The command sits
        // only in the history, and skipping afterApply has no effect under AddToEndStrategy.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Each attached view receives the same argument object, and nothing is copied.
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.showMessage(message);
        }
        // afterApply lets the strategy trim the history after delivery, and AddToEndStrategy
        // removes nothing here.
        mViewCommands.afterApply(command);
    }

    /**
     * Replay object for showMessage, which keeps message so that a later-attached view gets the
     * same text.
     */
    public class ShowMessageCommand extends ViewCommand<AnsweredPollsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<AnsweredPollsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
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
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<AnsweredPollsView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void setStopLoading(boolean stopLoading) {
        SetStopLoadingCommand command = new SetStopLoadingCommand(stopLoading);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.setStopLoading(stopLoading);
        }
        mViewCommands.afterApply(command);
    }

    public class SetStopLoadingCommand extends ViewCommand<AnsweredPollsView> {
        public final boolean stopLoading;

        SetStopLoadingCommand(boolean stopLoading) {
            super("setStopLoading", AddToEndStrategy.class);
            this.stopLoading = stopLoading;
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
            mvpView.setStopLoading(stopLoading);
        }
    }

    @Override
    public void showPolls(List polls, boolean hasMore) {
        ShowPollsCommand command = new ShowPollsCommand(polls, hasMore);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.showPolls(polls, hasMore);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowPollsCommand extends ViewCommand<AnsweredPollsView> {
        /**
         * Holds the caller's list itself, not a copy, so items added to that list before a replay
         * appear in the replayed call.
         */
        public final List polls;
        public final boolean hasMore;

        ShowPollsCommand(List polls, boolean hasMore) {
            super("showPolls", AddToEndStrategy.class);
            this.polls = polls;
            this.hasMore = hasMore;
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
            mvpView.showPolls(polls, hasMore);
        }
    }

    @Override
    public void onEmpty() {
        OnEmptyCommand command = new OnEmptyCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.onEmpty();
        }
        mViewCommands.afterApply(command);
    }

    public class OnEmptyCommand extends ViewCommand<AnsweredPollsView> {
        OnEmptyCommand() {
            super("onEmpty", AddToEndStrategy.class);
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
            mvpView.onEmpty();
        }
    }

    @Override
    public void showEmptyPlaceholder(String header, String message) {
        ShowEmptyPlaceholderCommand command = new ShowEmptyPlaceholderCommand(header, message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.showEmptyPlaceholder(header, message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyPlaceholderCommand extends ViewCommand<AnsweredPollsView> {
        /**
         * header and message are stored together so the placeholder replays with both strings as
         * first passed.
         */
        public final String header;
        public final String message;

        ShowEmptyPlaceholderCommand(String header, String message) {
            super("showEmptyPlaceholder", AddToEndStrategy.class);
            this.header = header;
            this.message = message;
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
            mvpView.showEmptyPlaceholder(header, message);
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AnsweredPollsView attachedView : mViews) {
            attachedView.showContent();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<AnsweredPollsView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(AnsweredPollsView mvpView) {
            mvpView.showContent();
        }
    }
}
