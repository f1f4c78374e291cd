/*
 * Records calls from a presenter and forwards them to InvisibleMemberDialogView dialogs. Each
 * method turns its call into a command, adds it to the mViewCommands history with
 * AddToEndStrategy, then repeats the call on every attached view. When no view is attached, the
 * command is kept and Moxy replays it through apply once one attaches. A dialog recreated in the
 * middle of a purchase can therefore pick up prices, cost, loading and purchase-progress flags and
 * the outcome messages in the order they were sent.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

public class InvisibleMemberDialogView$$State extends MvpViewState<InvisibleMemberDialogView> implements InvisibleMemberDialogView {

    /**
     * The command is queued before the attachment check. A message sent while the dialog is
     * detached is not lost; it reaches the next view that attaches.
     */
    @Override
    public void showMessageDialog(String mess) {
        ShowMessageDialogCommand command = new ShowMessageDialogCommand(mess);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.showMessageDialog(mess);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageDialogCommand extends ViewCommand<InvisibleMemberDialogView> {
        /**
         * Final and set once in the constructor, so the replayed call carries exactly the text of
         * the original call.
         */
        public final String mess;

        ShowMessageDialogCommand(String mess) {
            super("showMessageDialog", AddToEndStrategy.class);
            this.mess = mess;
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.showMessageDialog(mess);
        }
    }

    /**
     * Navigation is stored the same way as data. If openBuyCoins fires while no view is attached,
     * a dialog attaching later receives it during replay, and two calls mean it receives
     * openBuyCoins twice.
     */
    @Override
    public void openBuyCoins() {
        OpenBuyCoinsCommand command = new OpenBuyCoinsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.openBuyCoins();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenBuyCoinsCommand extends ViewCommand<InvisibleMemberDialogView> {
        OpenBuyCoinsCommand() {
            super("openBuyCoins", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.openBuyCoins();
        }
    }

    /**
     * Stays in the history after delivery. A view attaching later, for example after recreation,
     * receives goBack again during replay.
     */
    @Override
    public void goBack() {
        GoBackCommand command = new GoBackCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.goBack();
        }
        mViewCommands.afterApply(command);
    }

    public class GoBackCommand extends ViewCommand<InvisibleMemberDialogView> {
        GoBackCommand() {
            super("goBack", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.goBack();
        }
    }

    /**
     * Carries no payload. It only signals the view, and it is recorded once per call.
     */
    @Override
    public void onDataUpdated() {
        OnDataUpdatedCommand command = new OnDataUpdatedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.onDataUpdated();
        }
        mViewCommands.afterApply(command);
    }

    public class OnDataUpdatedCommand extends ViewCommand<InvisibleMemberDialogView> {
        OnDataUpdatedCommand() {
            super("onDataUpdated", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.onDataUpdated();
        }
    }

    /**
     * The untyped prices List is stored by reference, neither copied nor checked. A null or empty
     * list reaches the view unchanged, and edits made to the list after the call appear on replay.
     */
    @Override
    public void showPrices(List prices) {
        ShowPricesCommand command = new ShowPricesCommand(prices);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.showPrices(prices);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowPricesCommand extends ViewCommand<InvisibleMemberDialogView> {
        public final List prices;

        ShowPricesCommand(List prices) {
            super("showPrices", AddToEndStrategy.class);
            this.prices = prices;
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.showPrices(prices);
        }
    }

    /**
     * cost is kept as the same InvisibleCost object, and replay hands that object back to the
     * view.
     */
    @Override
    public void showInvisibleCost(InvisibleCost cost) {
        ShowInvisibleCostCommand command = new ShowInvisibleCostCommand(cost);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.showInvisibleCost(cost);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowInvisibleCostCommand extends ViewCommand<InvisibleMemberDialogView> {
        public final InvisibleCost cost;

        ShowInvisibleCostCommand(InvisibleCost cost) {
            super("showInvisibleCost", AddToEndStrategy.class);
            this.cost = cost;
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.showInvisibleCost(cost);
        }
    }

    /**
     * The flag value is stored per call. A true-then-false pair keeps two commands, and replay
     * runs them in order, ending on showLoading(false).
     */
    @Override
    public void showLoading(boolean toShow) {
        ShowLoadingCommand command = new ShowLoadingCommand(toShow);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.showLoading(toShow);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<InvisibleMemberDialogView> {
        /**
         * A primitive, so its value is fixed when the command is built.
         */
        public final boolean toShow;

        ShowLoadingCommand(boolean toShow) {
            super("showLoading", AddToEndStrategy.class);
            this.toShow = toShow;
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.showLoading(toShow);
        }
    }

    /**
     * isBlocked is kept for each call. For example, calls with true and then false leave both
     * commands, and a restored dialog receives showPurchaseProgress(true) followed by
     * showPurchaseProgress(false).
     */
    @Override
    public void showPurchaseProgress(boolean isBlocked) {
        ShowPurchaseProgressCommand command = new ShowPurchaseProgressCommand(isBlocked);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.showPurchaseProgress(isBlocked);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowPurchaseProgressCommand extends ViewCommand<InvisibleMemberDialogView> {
        public final boolean isBlocked;

        ShowPurchaseProgressCommand(boolean isBlocked) {
            super("showPurchaseProgress", AddToEndStrategy.class);
            this.isBlocked = isBlocked;
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.showPurchaseProgress(isBlocked);
        }
    }

    /**
     * Recorded even if prices later load on a retry. Replay delivers this error and then the later
     * showPrices, in that order.
     */
    @Override
    public void onLoadPricesError() {
        OnLoadPricesErrorCommand command = new OnLoadPricesErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.onLoadPricesError();
        }
        mViewCommands.afterApply(command);
    }

    public class OnLoadPricesErrorCommand extends ViewCommand<InvisibleMemberDialogView> {
        OnLoadPricesErrorCommand() {
            super("onLoadPricesError", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.onLoadPricesError();
        }
    }

    /**
     * Same shape as showMessageDialog but a separate command type with its own tag. The two kinds
     * of message stay distinct entries in the history.
     */
    @Override
    public void showError(String mess) {
        ShowErrorCommand command = new ShowErrorCommand(mess);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.showError(mess);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<InvisibleMemberDialogView> {
        public final String mess;

        ShowErrorCommand(String mess) {
            super("showError", AddToEndStrategy.class);
            this.mess = mess;
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.showError(mess);
        }
    }

    /**
     * A payment failure is recorded and replayed the same way as a price-load failure, as its own
     * entry.
     */
    @Override
    public void onPaymentError() {
        OnPaymentErrorCommand command = new OnPaymentErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.onPaymentError();
        }
        mViewCommands.afterApply(command);
    }

    public class OnPaymentErrorCommand extends ViewCommand<InvisibleMemberDialogView> {
        OnPaymentErrorCommand() {
            super("onPaymentError", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.onPaymentError();
        }
    }

    /**
     * The success notification is recorded like the rest. A dialog that reattaches after enabling
     * receives it in its place among the earlier loading and progress commands.
     */
    @Override
    public void onInvisibleModeEnabled() {
        OnInvisibleModeEnabledCommand command = new OnInvisibleModeEnabledCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.onInvisibleModeEnabled();
        }
        mViewCommands.afterApply(command);
    }

    public class OnInvisibleModeEnabledCommand extends ViewCommand<InvisibleMemberDialogView> {
        OnInvisibleModeEnabledCommand() {
            super("onInvisibleModeEnabled", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.onInvisibleModeEnabled();
        }
    }

    /**
     * msg is captured at call time and passed back unchanged on replay.
     */
    @Override
    public void showSuccess(String msg) {
        ShowSuccessCommand command = new ShowSuccessCommand(msg);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.showSuccess(msg);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSuccessCommand extends ViewCommand<InvisibleMemberDialogView> {
        public final String msg;

        ShowSuccessCommand(String msg) {
            super("showSuccess", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.showSuccess(msg);
        }
    }

    /**
     * Closing is queued before the view check. A close requested while no dialog is attached still
     * reaches the next attached dialog on replay.
     */
    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (InvisibleMemberDialogView attachedView : mViews) {
            attachedView.closeDialog();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * No fields, because closeDialog takes no arguments. The tag is the only data the command
     * carries.
     */
    public class CloseDialogCommand extends ViewCommand<InvisibleMemberDialogView> {
        CloseDialogCommand() {
            super("closeDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(InvisibleMemberDialogView mvpView) {
            mvpView.closeDialog();
        }
    }
}
