/*
 * Stands between a presenter and its views for the single closeScreen command, recording each call
 * so it can reach views as they attach.
 */
package belrevia.core.utils.presentation.common.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call is wrapped in a command: queued with beforeApply, run on every attached view, then
 * released with afterApply.
 */
public class ServiceUnavailableView$$State extends MvpViewState<ServiceUnavailableView> implements ServiceUnavailableView {

    @Override
    public void closeScreen() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        mViewCommands.beforeApply(closeScreenCommand);

        // With no view attached the method returns before afterApply, so the command stays queued
        // and reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ServiceUnavailableView view : mViews) {
            view.closeScreen();
        }

        mViewCommands.afterApply(closeScreenCommand);
    }

    public class CloseScreenCommand extends ViewCommand<ServiceUnavailableView> {
        CloseScreenCommand() {
            // The tag names the method, and the strategy class decides how long the command stays
            // queued after it has run.
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServiceUnavailableView mvpView) {
            mvpView.closeScreen();
        }
    }
}
