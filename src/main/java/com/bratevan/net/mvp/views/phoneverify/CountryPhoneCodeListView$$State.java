/*
 * Queues each CountryPhoneCodeListView call and passes it on to the attached views, so a presenter
 * can update a country phone code list while no screen is attached. Each method queues its command
 * with beforeApply, calls every attached view, and calls afterApply only when at least one view
 * was present. All five commands use AddToEndStrategy, so the queue keeps every call in order and
 * replays the whole sequence to each newly attached view.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

public class CountryPhoneCodeListView$$State extends MvpViewState<CountryPhoneCodeListView> implements CountryPhoneCodeListView {

    @Override
    public void showFilteredCountryCodes(List phoneCodeList) {
        // Each call adds another entry. A view attached after two filter results replays both
        // lists in order and ends up showing the second one.
        ShowFilteredCountryCodesCommand command = new ShowFilteredCountryCodesCommand(phoneCodeList);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CountryPhoneCodeListView attachedView : mViews) {
            attachedView.showFilteredCountryCodes(phoneCodeList);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowFilteredCountryCodesCommand extends ViewCommand<CountryPhoneCodeListView> {
        /**
         * The same List object the caller passed, replayed exactly as it was given.
         */
        public final List phoneCodeList;

        ShowFilteredCountryCodesCommand(List phoneCodeList) {
            super("showFilteredCountryCodes", AddToEndStrategy.class);
            this.phoneCodeList = phoneCodeList;
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.showFilteredCountryCodes(phoneCodeList);
        }
    }

    @Override
    public void showProgress() {
        // Queued and kept, like every command here, so a view that attaches later replays it at
        // the point where it was called.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CountryPhoneCodeListView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<CountryPhoneCodeListView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Replayed after any earlier showProgress. A view attached after both calls ends with
        // progress hidden.
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CountryPhoneCodeListView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<CountryPhoneCodeListView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Queued with AddToEndStrategy rather than one-shot, so the error is shown again on each
        // attach unless a later hideErrorMessage follows it in the queue.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CountryPhoneCodeListView attachedView : mViews) {
            attachedView.showErrorMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<CountryPhoneCodeListView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void hideErrorMessage() {
        // Placed after the matching showErrorMessage in the queue, so replay shows the message and
        // then hides it.
        HideErrorMessageCommand command = new HideErrorMessageCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CountryPhoneCodeListView attachedView : mViews) {
            attachedView.hideErrorMessage();
        }
        mViewCommands.afterApply(command);
    }

    public class HideErrorMessageCommand extends ViewCommand<CountryPhoneCodeListView> {
        HideErrorMessageCommand() {
            super("hideErrorMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(CountryPhoneCodeListView mvpView) {
            mvpView.hideErrorMessage();
        }
    }
}
