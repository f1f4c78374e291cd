/*
 * Queues each EnterPhoneNumberView call and passes it on to the attached views, so the phone
 * number entry screen can be updated even while it is detached. Each method builds a command,
 * registers it with beforeApply, calls every view in mViews, and calls afterApply only if at least
 * one view was there. All seven commands use AddToEndStrategy, so they stay queued in call order
 * and a newly attached view replays all of them, the latest state winning.
 */
package com.bratevan.net.mvp.views.phoneverify;

import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class EnterPhoneNumberView$$State extends MvpViewState<EnterPhoneNumberView> implements EnterPhoneNumberView {

    @Override
    public void showCountryCode(CountryPhoneCode countryPhoneCode) {
        // Each chosen code is queued separately. A view attached after two selections replays both
        // and ends up showing the second.
        ShowCountryCodeCommand command = new ShowCountryCodeCommand(countryPhoneCode);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterPhoneNumberView attachedView : mViews) {
            attachedView.showCountryCode(countryPhoneCode);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowCountryCodeCommand extends ViewCommand<EnterPhoneNumberView> {
        /**
         * The CountryPhoneCode object given by the caller, kept for replay.
         */
        public final CountryPhoneCode countryPhoneCode;

        ShowCountryCodeCommand(CountryPhoneCode countryPhoneCode) {
            super("showCountryCode", AddToEndStrategy.class);
            this.countryPhoneCode = countryPhoneCode;
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showCountryCode(countryPhoneCode);
        }
    }

    @Override
    public void showButtonLoading() {
        // Drives the button's loading state, separate from showProgress. Both stay queued for
        // replay.
        ShowButtonLoadingCommand command = new ShowButtonLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterPhoneNumberView attachedView : mViews) {
            attachedView.showButtonLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowButtonLoadingCommand extends ViewCommand<EnterPhoneNumberView> {
        ShowButtonLoadingCommand() {
            super("showButtonLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showButtonLoading();
        }
    }

    @Override
    public void hideButtonLoading() {
        // A view attached after showButtonLoading and then hideButtonLoading replays both and ends
        // with the button not loading.
        HideButtonLoadingCommand command = new HideButtonLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterPhoneNumberView attachedView : mViews) {
            attachedView.hideButtonLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideButtonLoadingCommand extends ViewCommand<EnterPhoneNumberView> {
        HideButtonLoadingCommand() {
            super("hideButtonLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.hideButtonLoading();
        }
    }

    @Override
    public void showProgress() {
        // Like the other commands here, it is queued even when no view is attached, so the screen
        // shows progress as soon as it attaches.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterPhoneNumberView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<EnterPhoneNumberView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Replayed after the showProgress calls queued before it, in the order they were made.
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterPhoneNumberView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<EnterPhoneNumberView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // AddToEndStrategy keeps this error in the queue, so each new view shows it again unless a
        // hideErrorMessage was queued after it.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterPhoneNumberView attachedView : mViews) {
            attachedView.showErrorMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<EnterPhoneNumberView> {
        /**
         * Error text kept so it can be replayed to views that attach later.
         */
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void hideErrorMessage() {
        // Hides the error on the attached views now and, by staying queued, on views that attach
        // later.
        HideErrorMessageCommand command = new HideErrorMessageCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EnterPhoneNumberView attachedView : mViews) {
            attachedView.hideErrorMessage();
        }
        mViewCommands.afterApply(command);
    }

    public class HideErrorMessageCommand extends ViewCommand<EnterPhoneNumberView> {
        HideErrorMessageCommand() {
            super("hideErrorMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.hideErrorMessage();
        }
    }
}
