/*
 * Sits between a presenter and the SendGiftView instances attached to it, recording every call as
 * a command object and forwarding it to each attached view. Each public method builds a command
 * holding its arguments and passes it to mViewCommands.beforeApply. It then calls the same method
 * on every view in mViews and passes the command to afterApply. All seven commands use
 * AddToEndStrategy, so each call stays in the queue in the order made, and a view attaching later
 * has the whole sequence replayed through each command's apply. mViews and mViewCommands are
 * inherited from MvpViewState and shared by every method here.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

public class SendGiftView$$State extends MvpViewState<SendGiftView> implements SendGiftView {

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost and reaches the next view on attach.
        mViewCommands.beforeApply(command);
        // Returning here skips afterApply; with AddToEndStrategy that makes no difference, since
        // the command stays queued either way.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendGiftView attachedView : mViews) {
            attachedView.showProgress();
        }
        // AddToEndStrategy does nothing after apply, so the command remains queued; if
        // showProgress then hideProgress were called, a reattaching view receives both in that
        // order and ends with progress hidden.
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<SendGiftView> {
        ShowProgressCommand() {
            // The tag names the view method this command stands for, and the strategy class
            // decides how the queue keeps or drops it.
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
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
        for (SendGiftView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<SendGiftView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendGiftView attachedView : mViews) {
            attachedView.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyStateCommand extends ViewCommand<SendGiftView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showGifts(List<GiftSend> giftSends) {
        // The command holds the caller's list reference rather than a copy, so a replaying view
        // sees that list with any changes made to it after this call.
        ShowGiftsCommand command = new ShowGiftsCommand(giftSends);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendGiftView attachedView : mViews) {
            attachedView.showGifts(giftSends);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowGiftsCommand extends ViewCommand<SendGiftView> {
        public final List<GiftSend> giftSends;

        ShowGiftsCommand(List<GiftSend> giftSends) {
            super("showGifts", AddToEndStrategy.class);
            this.giftSends = giftSends;
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.showGifts(giftSends);
        }
    }

    @Override
    public void showError(String message) {
        // Error messages accumulate in the queue, so after two failures a newly attached view is
        // shown both messages again, oldest first.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendGiftView attachedView : mViews) {
            attachedView.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SendGiftView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void onGiftSent(SendGiftModel sendGiftModel) {
        // onGiftSent is kept like the other calls, so a view attached after a send receives the
        // result again when the queue is replayed.
        OnGiftSentCommand command = new OnGiftSentCommand(sendGiftModel);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendGiftView attachedView : mViews) {
            attachedView.onGiftSent(sendGiftModel);
        }
        mViewCommands.afterApply(command);
    }

    public class OnGiftSentCommand extends ViewCommand<SendGiftView> {
        public final SendGiftModel sendGiftModel;

        OnGiftSentCommand(SendGiftModel sendGiftModel) {
            super("onGiftSent", AddToEndStrategy.class);
            this.sendGiftModel = sendGiftModel;
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.onGiftSent(sendGiftModel);
        }
    }

    @Override
    public void updateConfirmState() {
        UpdateConfirmStateCommand command = new UpdateConfirmStateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SendGiftView attachedView : mViews) {
            attachedView.updateConfirmState();
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateConfirmStateCommand extends ViewCommand<SendGiftView> {
        UpdateConfirmStateCommand() {
            super("updateConfirmState", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.updateConfirmState();
        }
    }
}
