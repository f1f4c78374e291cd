/*
 * Records each call a presenter makes on the email-change settings screen and forwards it to every
 * attached SettingsChangeEmailView. Every method follows the same order: it builds a command
 * holding the arguments and hands it to mViewCommands.beforeApply. It then calls the method on
 * each view in mViews and hands the command to afterApply. All nine commands use AddToEndStrategy,
 * so nothing is dropped from the queue, and a view that attaches later receives every earlier call
 * in the order made. The queue and the attached-view set come from MvpViewState and are shared by
 * all methods.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.rest.models.setting.BlockSetting;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class SettingsChangeEmailView$$State extends MvpViewState<SettingsChangeEmailView> implements SettingsChangeEmailView {

    @Override
    public void showBlockSetting(BlockSetting blockSetting) {
        // The BlockSetting reference itself is kept, not a copy, so replay passes whatever state
        // that object holds at replay time.
        ShowBlockSettingCommand command = new ShowBlockSettingCommand(blockSetting);
        mViewCommands.beforeApply(command);
        // With no attached view the call only queues the command and returns before afterApply;
        // the next attached view gets it on replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.showBlockSetting(blockSetting);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowBlockSettingCommand extends ViewCommand<SettingsChangeEmailView> {
        public final BlockSetting blockSetting;

        ShowBlockSettingCommand(BlockSetting blockSetting) {
            super("showBlockSetting", AddToEndStrategy.class);
            this.blockSetting = blockSetting;
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.showBlockSetting(blockSetting);
        }
    }

    @Override
    public void updateBlockSetting(BlockSetting blockSetting) {
        // updateBlockSetting is queued after any earlier showBlockSetting, so replay first shows
        // the original block and then applies each update in turn.
        UpdateBlockSettingCommand command = new UpdateBlockSettingCommand(blockSetting);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.updateBlockSetting(blockSetting);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateBlockSettingCommand extends ViewCommand<SettingsChangeEmailView> {
        public final BlockSetting blockSetting;

        UpdateBlockSettingCommand(BlockSetting blockSetting) {
            // Tag and strategy together tell the queue which method this is and that it is
            // appended, never replacing an earlier updateBlockSetting.
            super("updateBlockSetting", AddToEndStrategy.class);
            this.blockSetting = blockSetting;
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.updateBlockSetting(blockSetting);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are both kept, so a view attaching later sees the loading
        // indicator shown and hidden again, ending in whichever state was set last.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<SettingsChangeEmailView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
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
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<SettingsChangeEmailView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onEmailChanged(String email) {
        // Every email passed here stays queued; after changes to two addresses, a new view
        // receives onEmailChanged twice, the second address last.
        OnEmailChangedCommand command = new OnEmailChangedCommand(email);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.onEmailChanged(email);
        }
        mViewCommands.afterApply(command);
    }

    public class OnEmailChangedCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String email;

        OnEmailChangedCommand(String email) {
            super("onEmailChanged", AddToEndStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.onEmailChanged(email);
        }
    }

    @Override
    public void showEmailError(String message) {
        // Field errors also accumulate: a view attaching later is shown every earlier email error
        // again, even ones followed by a successful onEmailChanged.
        ShowEmailErrorCommand command = new ShowEmailErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.showEmailError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmailErrorCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        ShowEmailErrorCommand(String message) {
            super("showEmailError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.showEmailError(message);
        }
    }

    @Override
    public void showError(String message) {
        // showError is distinct from showEmailError and has its own command, so the two kinds of
        // message replay as separate calls but in their shared call order.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Kept apart from the email-error command so each carries its own tag, though both hold just
     * the message string.
     */
    public class ShowErrorCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are replayed the same way, so a message shown once appears again on each later
        // attach.
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.showMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void onSettingsSaved() {
        // onSettingsSaved stays queued too; each time a view attaches, it is told again that
        // settings were saved, after every call that preceded the save.
        OnSettingsSavedCommand command = new OnSettingsSavedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsChangeEmailView attachedView : mViews) {
            attachedView.onSettingsSaved();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * No arguments are stored, so replay of this command depends only on its position in the
     * queue.
     */
    public class OnSettingsSavedCommand extends ViewCommand<SettingsChangeEmailView> {
        OnSettingsSavedCommand() {
            super("onSettingsSaved", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView mvpView) {
            mvpView.onSettingsSaved();
        }
    }
}
