/*
 * Relays a presenter's closeDialog and openAppActivity calls through the shared command queue to
 * attached ResultCouponActivateView screens, and holds them until a view attaches if none is
 * present. Both commands use OneExecutionStateStrategy, so each call is delivered once and then
 * removed. A recreated screen therefore does not close or navigate a second time.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class ResultCouponActivateView$$State extends MvpViewState<ResultCouponActivateView> implements ResultCouponActivateView {

    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        // Recording the command before the empty-views check is what lets a call made with no
        // attached view still reach the next view to attach.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultCouponActivateView attachedView : mViews) {
            attachedView.closeDialog();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Carries no arguments; apply only repeats the call on the view being restored.
     */
    public class CloseDialogCommand extends ViewCommand<ResultCouponActivateView> {
        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultCouponActivateView mvpView) {
            mvpView.closeDialog();
        }
    }

    @Override
    public void openAppActivity() {
        OpenAppActivityCommand command = new OpenAppActivityCommand();
        // Same order as closeDialog: queue first, deliver, then let the strategy remove the
        // command.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultCouponActivateView attachedView : mViews) {
            attachedView.openAppActivity();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenAppActivityCommand extends ViewCommand<ResultCouponActivateView> {
        OpenAppActivityCommand() {
            super("openAppActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultCouponActivateView mvpView) {
            mvpView.openAppActivity();
        }
    }
}
