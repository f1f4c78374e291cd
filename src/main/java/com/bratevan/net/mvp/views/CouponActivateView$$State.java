/*
 * Relays CouponActivateView calls from the coupon presenter to the attached screens and keeps each
 * call as a replayable command. Every method creates its command and passes it to beforeApply. It
 * stops if no view is attached; otherwise it calls the view method on each attached view and
 * finishes with afterApply. All commands use AddToEndStrategy, so the activation result, the
 * clearing of the code and the ParentMvpView calls are replayed in call order to a view that
 * attaches later.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.presentation.common.ParentMvpView;
import belrevia.core.utils.rest.models.CouponModel;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class CouponActivateView$$State extends MvpViewState<CouponActivateView> implements CouponActivateView {

    @Override
    public void showActivateResult(CouponModel couponModel) {
        ShowActivateResultCommand command = new ShowActivateResultCommand(couponModel);
        // beforeApply comes before the view check, so an activation result that arrives while the
        // screen is detached is still kept and shown once it attaches.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CouponActivateView attachedView : mViews) {
            attachedView.showActivateResult(couponModel);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowActivateResultCommand extends ViewCommand<CouponActivateView> {
        /**
         * The command stores the CouponModel reference it was given; replay passes that same
         * object, including any later changes made to it.
         */
        public final CouponModel couponModel;

        ShowActivateResultCommand(CouponModel couponModel) {
            super("showActivateResult", AddToEndStrategy.class);
            this.couponModel = couponModel;
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.showActivateResult(couponModel);
        }
    }

    @Override
    public void clearCouponCode() {
        // Clearing the code is queued like the result, so the replay order matches the order of
        // the presenter's calls, for example result then clear.
        ClearCouponCodeCommand command = new ClearCouponCodeCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CouponActivateView attachedView : mViews) {
            attachedView.clearCouponCode();
        }
        mViewCommands.afterApply(command);
    }

    public class ClearCouponCodeCommand extends ViewCommand<CouponActivateView> {
        ClearCouponCodeCommand() {
            super("clearCouponCode", AddToEndStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.clearCouponCode();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Showing and hiding progress are separate commands; both stay in the queue and replay in
        // the order they were called.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CouponActivateView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<CouponActivateView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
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
        for (CouponActivateView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<CouponActivateView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(String message) {
        // The message goes into the command, so a later view shows the same text.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CouponActivateView attachedView : mViews) {
            attachedView.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<CouponActivateView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            // With no view attached, the command waits in the queue and afterApply is not called.
            return;
        }
        for (CouponActivateView attachedView : mViews) {
            attachedView.showContent();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<CouponActivateView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void onTimeout() {
        // onTimeout takes no data; its command only records that the call happened.
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CouponActivateView attachedView : mViews) {
            attachedView.onTimeout();
        }
        mViewCommands.afterApply(command);
    }

    public class OnTimeoutCommand extends ViewCommand<CouponActivateView> {
        OnTimeoutCommand() {
            // The name onTimeout together with AddToEndStrategy means that repeated timeouts each
            // add a command instead of collapsing into one.
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.onTimeout();
        }
    }

    @Override
    public void showEmptyState() {
        // Same steps as every method above: the view call runs once per attached view.
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CouponActivateView attachedView : mViews) {
            attachedView.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyStateCommand extends ViewCommand<CouponActivateView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndStrategy.class);
        }

        /**
         * A replay uses apply, which repeats showEmptyState on the view being restored.
         */
        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.showEmptyState();
        }
    }
}
