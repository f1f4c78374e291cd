/*
 * Records every SettingsView call as a command object and passes it on to each attached view, so a
 * presenter can call these methods whether or not a screen is attached. Each method builds its
 * command and hands it to mViewCommands.beforeApply. It then calls the same method on every view
 * in mViews, and afterwards calls afterApply. When no view is attached, the early return skips
 * both the forwarding and afterApply. The strategy named in each command decides what stays
 * queued: AddToEndStrategy commands stay and are replayed on later attaches, and
 * OneExecutionStateStrategy commands are dropped once they have been applied.
 */
package com.bratevan.net.mvp.views;

import android.view.View;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.util.List;

/**
 * mViews and mViewCommands come from MvpViewState: the first holds the currently attached views,
 * and the second holds the command queue replayed to a view when it attaches.
 */
public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void showProgress() {
        // beforeApply comes first so the command is queued even when no view is attached, and a
        // view attached later still receives it on replay.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        // Returning here skips afterApply. For one-execution commands this keeps them queued until
        // the first view attaches, instead of losing them.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.showProgress();
        }
        // AddToEndStrategy leaves the queue as it is in afterApply, so showProgress stays queued
        // and is replayed to every view attached later.
        mViewCommands.afterApply(command);
    }

    /**
     * Queued form of showProgress; apply repeats the call on a view that receives the queue on
     * attach.
     */
    public class ShowProgressCommand extends ViewCommand<SettingsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // showProgress and hideProgress both stay queued in call order, so a view attached after
        // show followed by hide replays both and ends with progress hidden.
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<SettingsView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(String message) {
        // Built with OneExecutionStateStrategy. When a view is attached, afterApply removes the
        // command right after delivery, so reattaching does not show the error again. When no view
        // is attached, the command waits for the first one.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SettingsView> {
        /**
         * Held only so the text can be delivered to a view that attaches after the call.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // Same one-shot handling as showError: the text reaches the views attached now, or the
        // next one to attach, and is then dropped from the queue.
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.showMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<SettingsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showEmptyState() {
        // An AddToEndStrategy command with no arguments; every later attach replays it in its
        // place among the other queued calls.
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyStateCommand extends ViewCommand<SettingsView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showCategories(List<SettingCategoryModel> items) {
        // The command holds the same List object the caller passed, so changes made to that list
        // afterwards are seen when the command is replayed.
        ShowCategoriesCommand command = new ShowCategoriesCommand(items);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.showCategories(items);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowCategoriesCommand extends ViewCommand<SettingsView> {
        public final List<SettingCategoryModel> items;

        ShowCategoriesCommand(List<SettingCategoryModel> items) {
            super("showCategories", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showCategories(items);
        }
    }

    @Override
    public void showSubSettings(List<SettingCategoryModel> items) {
        // Queued with AddToEndStrategy next to showCategories, so a new view replays both lists in
        // the order they were sent.
        ShowSubSettingsCommand command = new ShowSubSettingsCommand(items);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.showSubSettings(items);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSubSettingsCommand extends ViewCommand<SettingsView> {
        public final List<SettingCategoryModel> items;

        ShowSubSettingsCommand(List<SettingCategoryModel> items) {
            super("showSubSettings", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showSubSettings(items);
        }
    }

    @Override
    public void openCategory(SettingCategoryModel data) {
        // One-execution: after it has been delivered, a view attached later does not get
        // openCategory again for the same data.
        OpenCategoryCommand command = new OpenCategoryCommand(data);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.openCategory(data);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenCategoryCommand extends ViewCommand<SettingsView> {
        public final SettingCategoryModel data;

        OpenCategoryCommand(SettingCategoryModel data) {
            super("openCategory", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.openCategory(data);
        }
    }

    @Override
    public void onSettingsLoaded() {
        // Uses AddToEndStrategy, so unlike onSettingsSaved this call is replayed to every view
        // attached later.
        OnSettingsLoadedCommand command = new OnSettingsLoadedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.onSettingsLoaded();
        }
        mViewCommands.afterApply(command);
    }

    public class OnSettingsLoadedCommand extends ViewCommand<SettingsView> {
        OnSettingsLoadedCommand() {
            super("onSettingsLoaded", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.onSettingsLoaded();
        }
    }

    @Override
    public void onSettingsSaved() {
        // One-execution: each save is reported once, either to the views attached now or to the
        // next one to attach.
        OnSettingsSavedCommand command = new OnSettingsSavedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.onSettingsSaved();
        }
        mViewCommands.afterApply(command);
    }

    public class OnSettingsSavedCommand extends ViewCommand<SettingsView> {
        OnSettingsSavedCommand() {
            super("onSettingsSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.onSettingsSaved();
        }
    }

    @Override
    public void onSwitchChanged(View view, boolean checked) {
        // The command keeps a reference to the passed View until delivery; with no view attached,
        // it stays queued until a view attaches.
        OnSwitchChangedCommand command = new OnSwitchChangedCommand(view, checked);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.onSwitchChanged(view, checked);
        }
        mViewCommands.afterApply(command);
    }

    public class OnSwitchChangedCommand extends ViewCommand<SettingsView> {
        public final View view;
        public final boolean checked;

        OnSwitchChangedCommand(View view, boolean checked) {
            super("onSwitchChanged", OneExecutionStateStrategy.class);
            this.view = view;
            this.checked = checked;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.onSwitchChanged(view, checked);
        }
    }

    @Override
    public void onLoggedOut() {
        // One-execution: views attached after delivery are not told about the logout again.
        OnLoggedOutCommand command = new OnLoggedOutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView attachedView : mViews) {
            attachedView.onLoggedOut();
        }
        mViewCommands.afterApply(command);
    }

    public class OnLoggedOutCommand extends ViewCommand<SettingsView> {
        OnLoggedOutCommand() {
            super("onLoggedOut", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.onLoggedOut();
        }
    }
}
