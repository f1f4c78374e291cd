/*
 * Queues each EnterVerifyCodeView call and passes it on to the attached views, so the verification
 * code screen can be driven while it is detached. Each method registers its command with
 * beforeApply, calls every view in mViews, and calls afterApply only when a view was present. All
 * nine commands use AddToEndStrategy, so none is ever removed: the queue grows with each call, and
 * a newly attached view replays the whole sequence in order.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class EnterVerifyCodeView$$State extends MvpViewState<EnterVerifyCodeView> implements EnterVerifyCodeView {

    @Override
    public void showButtonLoading() {
        // Button loading state, kept apart from showLoading and showProgress; each pair is
        // replayed on its own.
        ShowButtonLoadingCommand command = new ShowButtonLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.showButtonLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowButtonLoadingCommand extends ViewCommand<EnterVerifyCodeView> {
        ShowButtonLoadingCommand() {
            super("showButtonLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showButtonLoading();
        }
    }

    @Override
    public void hideButtonLoading() {
        // Replayed after any earlier showButtonLoading, so a view attached after both calls ends
        // with the button idle.
        HideButtonLoadingCommand command = new HideButtonLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.hideButtonLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideButtonLoadingCommand extends ViewCommand<EnterVerifyCodeView> {
        HideButtonLoadingCommand() {
            super("hideButtonLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.hideButtonLoading();
        }
    }

    @Override
    public void showResendTimer(long seconds) {
        // Each call queues its own seconds value. A view attached after calls with 60 and then 59
        // replays both and ends up showing 59.
        ShowResendTimerCommand command = new ShowResendTimerCommand(seconds);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.showResendTimer(seconds);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowResendTimerCommand extends ViewCommand<EnterVerifyCodeView> {
        /**
         * Seconds value given to this call, replayed unchanged; a reattached view gets the last
         * value sent, not a value that kept counting down.
         */
        public final long seconds;

        ShowResendTimerCommand(long seconds) {
            super("showResendTimer", AddToEndStrategy.class);
            this.seconds = seconds;
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showResendTimer(seconds);
        }
    }

    @Override
    public void showLoading() {
        // Queued with AddToEndStrategy, so a view attached later replays it at the point where it
        // was called.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<EnterVerifyCodeView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // A view attached after showLoading and then hideLoading replays both and ends without the
        // loading state.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<EnterVerifyCodeView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showProgress() {
        // A third show/hide pair alongside the button and loading pairs; each pair is replayed
        // independently.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<EnterVerifyCodeView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Placed after the matching showProgress in the queue, so replay ends with progress
        // hidden.
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<EnterVerifyCodeView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The error stays queued and is shown again to each new view, unless hideErrorMessage was
        // called after it.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.showErrorMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<EnterVerifyCodeView> {
        /**
         * Error text kept for replay to views that attach later.
         */
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void hideErrorMessage() {
        // Replay order makes this hide the message on views that attach after the matching
        // showErrorMessage.
        HideErrorMessageCommand command = new HideErrorMessageCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterVerifyCodeView attachedView : mViews) {
            attachedView.hideErrorMessage();
        }
        mViewCommands.afterApply(command);
    }

    public class HideErrorMessageCommand extends ViewCommand<EnterVerifyCodeView> {
        HideErrorMessageCommand() {
            super("hideErrorMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.hideErrorMessage();
        }
    }
}
