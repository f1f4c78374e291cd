/*
 * Records every call made to the photo-picking view as a command and forwards it to each attached
 * view. Each method builds its command and hands it to the queue through beforeApply. It returns
 * if no view is attached; otherwise it calls the same method on every attached view and then
 * afterApply. The methods beyond setSelectedCount and onPhotosSelected come from ParentMvpView.
 * All commands use AddToEndStrategy, so a view that attaches later is brought up to date by
 * replaying them in call order.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.presentation.common.ParentMvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.ArrayList;

public class AddSocialNetworkPhotoView$$State extends MvpViewState<AddSocialNetworkPhotoView> implements AddSocialNetworkPhotoView {

    @Override
    public void setSelectedCount(int count) {
        SetSelectedCountCommand command = new SetSelectedCountCommand(count);
        // The command is queued before the attached-view check, so a call made while no view is
        // attached is still kept and reaches the view once one attaches.
        mViewCommands.beforeApply(command);
        // With no view attached there is nothing to call now, and afterApply is skipped; the
        // queued command is all that remains.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.setSelectedCount(count);
        }
        // Reached only after every attached view has received the call.
        mViewCommands.afterApply(command);
    }

    /**
     * Keeps the count so that a replay to a later view passes the same number; for example, 3
     * selected stays 3.
     */
    public class SetSelectedCountCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        public final int count;

        SetSelectedCountCommand(int count) {
            // The method name and AddToEndStrategy decide how the queue stores the command: it is
            // appended after everything already queued.
            super("setSelectedCount", AddToEndStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.setSelectedCount(count);
        }
    }

    @Override
    public void onPhotosSelected(ArrayList photos) {
        // The command holds the same ArrayList object, not a copy, so edits made to that list
        // afterwards show up when the command is replayed.
        OnPhotosSelectedCommand command = new OnPhotosSelectedCommand(photos);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.onPhotosSelected(photos);
        }
        mViewCommands.afterApply(command);
    }

    public class OnPhotosSelectedCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        public final ArrayList photos;

        OnPhotosSelectedCommand(ArrayList photos) {
            super("onPhotosSelected", AddToEndStrategy.class);
            this.photos = photos;
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.onPhotosSelected(photos);
        }
    }

    @Override
    public void showProgress() {
        // Progress calls queue like the rest: a show and a later hide both stay queued, and
        // replaying them in order leaves a new view with progress hidden.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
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
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(String message) {
        // The message string is stored in the command, so the same text is shown again on replay.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showContent() {
        // showContent, onTimeout and showEmptyState carry no data, but each call still adds one
        // command, so repeated calls replay repeatedly.
        ShowContentCommand command = new ShowContentCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.showContent();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void onTimeout() {
        // A timeout that happens while the screen is detached is still queued here and reaches the
        // view when it attaches.
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.onTimeout();
        }
        mViewCommands.afterApply(command);
    }

    public class OnTimeoutCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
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
        for (AddSocialNetworkPhotoView attachedView : mViews) {
            attachedView.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The name showEmptyState tags the command in the queue, and apply repeats the bare call on
     * whichever view it is given.
     */
    public class ShowEmptyStateCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.showEmptyState();
        }
    }
}
