/*
 * Records each call a presenter makes on the notification-settings screen as a one-shot command
 * and forwards it to every attached SettingsNotificationView. Each method builds a command holding
 * its arguments and passes it to mViewCommands.beforeApply. It then calls the same method on every
 * view in mViews and passes the command to afterApply. All seventeen commands use
 * OneExecutionStateStrategy: beforeApply appends the command and afterApply removes it. A call
 * made while views are attached is therefore not replayed, while a call made with none attached
 * waits in the queue until the next attach applies it in order and then drops it.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.Setting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.util.List;

public class SettingsNotificationView$$State extends MvpViewState<SettingsNotificationView> implements SettingsNotificationView {

    @Override
    public void onSoundChanged(boolean state) {
        OnSoundChangedCommand command = new OnSoundChangedCommand(state);
        // Appended first so the call survives a period with no views; for a one-shot command this
        // is the only way it can still reach a view later.
        mViewCommands.beforeApply(command);
        // The early return skips afterApply, which is exactly what keeps the command queued:
        // afterApply is the step that would remove it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onSoundChanged(state);
        }
        // Removes the command again, so a view recreated after the toggle is not sent
        // onSoundChanged a second time.
        mViewCommands.afterApply(command);
    }

    public class OnSoundChangedCommand extends ViewCommand<SettingsNotificationView> {
        /**
         * A primitive copy of the flag, fixed at call time; if onSoundChanged(true) then
         * onSoundChanged(false) are called with no view attached, both wait and replay true then
         * false, leaving false.
         */
        public final boolean state;

        OnSoundChangedCommand(boolean state) {
            // The tag names the method; the strategy class is what makes the queue drop this
            // command after its first apply.
            super("onSoundChanged", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onSoundChanged(state);
        }
    }

    @Override
    public void onVibrateChanged(boolean state) {
        OnVibrateChangedCommand command = new OnVibrateChangedCommand(state);
        // Same one-shot path as sound: delivered now to attached views, or held until the next
        // attach if none are present.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onVibrateChanged(state);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Holds its own copy of the flag, separate from the sound and priority commands, so each
     * toggle queues independently.
     */
    public class OnVibrateChangedCommand extends ViewCommand<SettingsNotificationView> {
        public final boolean state;

        OnVibrateChangedCommand(boolean state) {
            super("onVibrateChanged", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onVibrateChanged(state);
        }
    }

    @Override
    public void onPriorityChanged(boolean state) {
        // Each priority change is its own queued entry while no view is attached, so three changes
        // made then arrive as three calls in order.
        OnPriorityChangedCommand command = new OnPriorityChangedCommand(state);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onPriorityChanged(state);
        }
        mViewCommands.afterApply(command);
    }

    public class OnPriorityChangedCommand extends ViewCommand<SettingsNotificationView> {
        public final boolean state;

        OnPriorityChangedCommand(boolean state) {
            super("onPriorityChanged", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onPriorityChanged(state);
        }
    }

    @Override
    public void onSettingSaved() {
        // The save notice is delivered once; if the view detaches and returns, it does not see the
        // notice again unless the call was made while it was away.
        OnSettingSavedCommand command = new OnSettingSavedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onSettingSaved();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data; only its place in the queue relative to other waiting commands matters.
     */
    public class OnSettingSavedCommand extends ViewCommand<SettingsNotificationView> {
        OnSettingSavedCommand() {
            super("onSettingSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onSettingSaved();
        }
    }

    @Override
    public void onCategoryLoaded(SettingCategoryModel categoryModel) {
        // The loaded category is passed by reference and reaches only the views attached now, or
        // the next attach if none are.
        OnCategoryLoadedCommand command = new OnCategoryLoadedCommand(categoryModel);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onCategoryLoaded(categoryModel);
        }
        mViewCommands.afterApply(command);
    }

    public class OnCategoryLoadedCommand extends ViewCommand<SettingsNotificationView> {
        public final SettingCategoryModel categoryModel;

        OnCategoryLoadedCommand(SettingCategoryModel categoryModel) {
            super("onCategoryLoaded", OneExecutionStateStrategy.class);
            this.categoryModel = categoryModel;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onCategoryLoaded(categoryModel);
        }
    }

    @Override
    public void onCategoriesLoaded(List<SettingCategoryModel> categoryModels) {
        // The list reference is stored as given; whatever the list holds when a waiting command is
        // finally applied is what the view receives.
        OnCategoriesLoadedCommand command = new OnCategoriesLoadedCommand(categoryModels);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onCategoriesLoaded(categoryModels);
        }
        mViewCommands.afterApply(command);
    }

    public class OnCategoriesLoadedCommand extends ViewCommand<SettingsNotificationView> {
        public final List<SettingCategoryModel> categoryModels;

        OnCategoriesLoadedCommand(List<SettingCategoryModel> categoryModels) {
            super("onCategoriesLoaded", OneExecutionStateStrategy.class);
            this.categoryModels = categoryModels;
        }

        /**
         * apply is used only on replay; live delivery goes through the loop in onCategoriesLoaded
         * directly.
         */
        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onCategoriesLoaded(categoryModels);
        }
    }

    @Override
    public void onSettingsLoaded(List<Setting> settings) {
        // Loaded settings are sent once; a view recreated after this call does not get them
        // replayed, so showing them again needs a new onSettingsLoaded call.
        OnSettingsLoadedCommand command = new OnSettingsLoadedCommand(settings);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onSettingsLoaded(settings);
        }
        mViewCommands.afterApply(command);
    }

    public class OnSettingsLoadedCommand extends ViewCommand<SettingsNotificationView> {
        public final List<Setting> settings;

        OnSettingsLoadedCommand(List<Setting> settings) {
            super("onSettingsLoaded", OneExecutionStateStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onSettingsLoaded(settings);
        }
    }

    @Override
    public void showLoading() {
        // Because loading commands are one-shot, a view attached while a request is running does
        // not see the indicator unless showLoading was called while no view was attached; then it
        // gets showLoading, and hideLoading too if that also came before the attach.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<SettingsNotificationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // If showLoading reached an earlier view and this call comes with none attached, only
        // hideLoading waits, and the next view receives just that.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<SettingsNotificationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onRequestFailed() {
        // A failure reported while no view is attached is held and reported to the next view on
        // attach, then forgotten.
        OnRequestFailedCommand command = new OnRequestFailedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onRequestFailed();
        }
        mViewCommands.afterApply(command);
    }

    public class OnRequestFailedCommand extends ViewCommand<SettingsNotificationView> {
        OnRequestFailedCommand() {
            super("onRequestFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onRequestFailed();
        }
    }

    @Override
    public void onRequestCompleted() {
        // Completion works the same way; when failure and completion both wait, they are applied
        // in the order they were called.
        OnRequestCompletedCommand command = new OnRequestCompletedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onRequestCompleted();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * No arguments, so two waiting completions replay as two identical calls.
     */
    public class OnRequestCompletedCommand extends ViewCommand<SettingsNotificationView> {
        OnRequestCompletedCommand() {
            super("onRequestCompleted", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onRequestCompleted();
        }
    }

    @Override
    public void openNotificationSettings() {
        // Held as a one-shot command so that this request runs once: a view reattaching after it
        // has run is not sent it again.
        OpenNotificationSettingsCommand command = new OpenNotificationSettingsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.openNotificationSettings();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenNotificationSettingsCommand extends ViewCommand<SettingsNotificationView> {
        OpenNotificationSettingsCommand() {
            super("openNotificationSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.openNotificationSettings();
        }
    }

    @Override
    public void onSettingsUpdated() {
        // Like the save notice, delivered once to attached views or held until the next attach.
        OnSettingsUpdatedCommand command = new OnSettingsUpdatedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.onSettingsUpdated();
        }
        mViewCommands.afterApply(command);
    }

    public class OnSettingsUpdatedCommand extends ViewCommand<SettingsNotificationView> {
        OnSettingsUpdatedCommand() {
            super("onSettingsUpdated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.onSettingsUpdated();
        }
    }

    @Override
    public void showSettingProgress(BlockSetting blockSetting) {
        // Carries the BlockSetting whose progress changes, so several blocks can each have a show
        // and hide call waiting in the queue at once.
        ShowSettingProgressCommand command = new ShowSettingProgressCommand(blockSetting);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.showSettingProgress(blockSetting);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSettingProgressCommand extends ViewCommand<SettingsNotificationView> {
        public final BlockSetting blockSetting;

        ShowSettingProgressCommand(BlockSetting blockSetting) {
            super("showSettingProgress", OneExecutionStateStrategy.class);
            this.blockSetting = blockSetting;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.showSettingProgress(blockSetting);
        }
    }

    @Override
    public void hideSettingProgress(BlockSetting blockSetting) {
        // Paired with showSettingProgress for a BlockSetting; with no view attached, a show and
        // hide for one block both wait and are applied show first.
        HideSettingProgressCommand command = new HideSettingProgressCommand(blockSetting);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.hideSettingProgress(blockSetting);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Keeps its own BlockSetting reference, which need not be the same object given to the
     * matching show command.
     */
    public class HideSettingProgressCommand extends ViewCommand<SettingsNotificationView> {
        public final BlockSetting blockSetting;

        HideSettingProgressCommand(BlockSetting blockSetting) {
            super("hideSettingProgress", OneExecutionStateStrategy.class);
            this.blockSetting = blockSetting;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.hideSettingProgress(blockSetting);
        }
    }

    @Override
    public void showMessage(String message) {
        // Each message is shown once; a waiting message is applied to the next view and then
        // removed.
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.showMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Holds the message so a view attaching later can still be shown it once.
     */
    public class ShowMessageCommand extends ViewCommand<SettingsNotificationView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The argument is named errorMessage and kept in a field of the same name; replay passes
        // that string unchanged to showError.
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsNotificationView attachedView : mViews) {
            attachedView.showError(errorMessage);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SettingsNotificationView> {
        public final String errorMessage;

        ShowErrorCommand(String errorMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SettingsNotificationView mvpView) {
            mvpView.showError(errorMessage);
        }
    }
}
