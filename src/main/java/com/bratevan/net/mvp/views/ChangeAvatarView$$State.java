/*
 * Stands between the avatar presenter and the avatar screen: every ChangeAvatarView call becomes a
 * command queued with AddToEndStrategy. If any view is attached, the command is then delivered to
 * each of them. The avatar calls (set-avatar progress, success, error and refresh) and the
 * ParentMvpView calls all follow the same steps: build the command, call beforeApply, return early
 * when mViews is null or empty, loop over the views, then call afterApply. Commands are appended
 * rather than replaced, so a view that attaches later receives the whole sequence in call order.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.presentation.common.ParentMvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ChangeAvatarView$$State extends MvpViewState<ChangeAvatarView> implements ChangeAvatarView {

    @Override
    public void showSetAvatarProgress() {
        ShowSetAvatarProgressCommand command = new ShowSetAvatarProgressCommand();
        // Queuing comes first, so a progress call made while the screen is detached is not lost.
        mViewCommands.beforeApply(command);
        // mViews is null or empty until a view attaches; the early return skips both the delivery
        // and afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            // Each attached view gets the call; with two views attached, the same call runs twice,
            // once per view.
            attachedView.showSetAvatarProgress();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * A stateless command: apply only repeats the call, so replaying it to a newly attached view
     * shows set-avatar progress there.
     */
    public class ShowSetAvatarProgressCommand extends ViewCommand<ChangeAvatarView> {
        ShowSetAvatarProgressCommand() {
            super("showSetAvatarProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.showSetAvatarProgress();
        }
    }

    @Override
    public void hideSetAvatarProgress() {
        // Hiding is a separate command rather than the removal of the show command. After show
        // then hide, the queue holds both and replays them in that order.
        HideSetAvatarProgressCommand command = new HideSetAvatarProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.hideSetAvatarProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideSetAvatarProgressCommand extends ViewCommand<ChangeAvatarView> {
        HideSetAvatarProgressCommand() {
            super("hideSetAvatarProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.hideSetAvatarProgress();
        }
    }

    @Override
    public void onAvatarSet() {
        // The success notice is queued too, so a view attached later receives onAvatarSet again on
        // replay.
        OnAvatarSetCommand command = new OnAvatarSetCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.onAvatarSet();
        }
        mViewCommands.afterApply(command);
    }

    public class OnAvatarSetCommand extends ViewCommand<ChangeAvatarView> {
        OnAvatarSetCommand() {
            super("onAvatarSet", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.onAvatarSet();
        }
    }

    @Override
    public void showSetAvatarError(String message) {
        ShowSetAvatarErrorCommand command = new ShowSetAvatarErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.showSetAvatarError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSetAvatarErrorCommand extends ViewCommand<ChangeAvatarView> {
        /**
         * The error text travels in the command, so the replayed error reads the same as the first
         * one.
         */
        public final String message;

        ShowSetAvatarErrorCommand(String message) {
            super("showSetAvatarError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.showSetAvatarError(message);
        }
    }

    @Override
    public void refreshAvatars() {
        // refreshAvatars carries no arguments, so each replay only repeats the bare call.
        RefreshAvatarsCommand command = new RefreshAvatarsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.refreshAvatars();
        }
        mViewCommands.afterApply(command);
    }

    public class RefreshAvatarsCommand extends ViewCommand<ChangeAvatarView> {
        RefreshAvatarsCommand() {
            super("refreshAvatars", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.refreshAvatars();
        }
    }

    @Override
    public void showProgress() {
        // This generic ParentMvpView progress is tracked apart from set-avatar progress; the two
        // show/hide pairs are separate commands with their own names.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<ChangeAvatarView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<ChangeAvatarView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ChangeAvatarView> {
        public final String message;

        ShowErrorCommand(String message) {
            // The tag showError differs from showSetAvatarError, so the queue keeps the two kinds
            // of error apart.
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showContent() {
        // showContent, onTimeout and showEmptyState are queued and delivered exactly like the
        // avatar calls above.
        ShowContentCommand command = new ShowContentCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.showContent();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<ChangeAvatarView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.onTimeout();
        }
        // afterApply runs only on the path where views actually got the call.
        mViewCommands.afterApply(command);
    }

    public class OnTimeoutCommand extends ViewCommand<ChangeAvatarView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.onTimeout();
        }
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ChangeAvatarView attachedView : mViews) {
            attachedView.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The last command type here; like every other one it is built with AddToEndStrategy, so none
     * of them replaces an earlier one.
     */
    public class ShowEmptyStateCommand extends ViewCommand<ChangeAvatarView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChangeAvatarView mvpView) {
            mvpView.showEmptyState();
        }
    }
}
