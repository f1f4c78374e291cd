/*
 * Queues each PhoneVerifyView call and passes it on to the attached views, covering service
 * errors, alerts, loading, the country picker and moves between the phone number and code steps.
 * Each method registers its command with beforeApply, calls every view in mViews, and calls
 * afterApply only when a view was present. All nine commands use AddToEndStrategy, so nothing is
 * removed after delivery, and a view that attaches later replays every call, including alerts and
 * step changes, in its original order.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class PhoneVerifyView$$State extends MvpViewState<PhoneVerifyView> implements PhoneVerifyView {

    @Override
    public void showServiceNotAvailable(String message) {
        // Queued with AddToEndStrategy, so the not-available message is shown again each time a
        // view attaches, not just once.
        ShowServiceNotAvailableCommand command = new ShowServiceNotAvailableCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.showServiceNotAvailable(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowServiceNotAvailableCommand extends ViewCommand<PhoneVerifyView> {
        /**
         * Text given by the caller, kept for replay on later attaches.
         */
        public final String message;

        ShowServiceNotAvailableCommand(String message) {
            super("showServiceNotAvailable", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.showServiceNotAvailable(message);
        }
    }

    @Override
    public void showAlert(String message) {
        // Alerts are kept like state, so reattaching a view shows every earlier alert again, in
        // call order.
        ShowAlertCommand command = new ShowAlertCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.showAlert(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowAlertCommand extends ViewCommand<PhoneVerifyView> {
        public final String message;

        ShowAlertCommand(String message) {
            super("showAlert", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.showAlert(message);
        }
    }

    @Override
    public void showLoading() {
        // A view attached after showLoading and then hideLoading replays both and ends without
        // loading.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<PhoneVerifyView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Replayed after the showLoading calls queued before it.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<PhoneVerifyView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showCountryPicker() {
        // Takes no data and stays queued, so every view attached later also replays the request to
        // open the picker.
        ShowCountryPickerCommand command = new ShowCountryPickerCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.showCountryPicker();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowCountryPickerCommand extends ViewCommand<PhoneVerifyView> {
        ShowCountryPickerCommand() {
            super("showCountryPicker", AddToEndStrategy.class);
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.showCountryPicker();
        }
    }

    @Override
    public void updateSelectedCountry() {
        // Carries no country data; the attached view has to find the current selection itself when
        // it handles the call.
        UpdateSelectedCountryCommand command = new UpdateSelectedCountryCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.updateSelectedCountry();
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateSelectedCountryCommand extends ViewCommand<PhoneVerifyView> {
        UpdateSelectedCountryCommand() {
            super("updateSelectedCountry", AddToEndStrategy.class);
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.updateSelectedCountry();
        }
    }

    @Override
    public void showEnterVerifyCode(String phoneNumber, String countryCode) {
        // Both strings are stored with the command so a later attach can replay the move to code
        // entry with the same number and country.
        ShowEnterVerifyCodeCommand command = new ShowEnterVerifyCodeCommand(phoneNumber, countryCode);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.showEnterVerifyCode(phoneNumber, countryCode);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEnterVerifyCodeCommand extends ViewCommand<PhoneVerifyView> {
        /**
         * Phone number passed by the caller, kept for replay.
         */
        public final String phoneNumber;
        /**
         * Country code passed together with phoneNumber, kept for replay.
         */
        public final String countryCode;

        ShowEnterVerifyCodeCommand(String phoneNumber, String countryCode) {
            super("showEnterVerifyCode", AddToEndStrategy.class);
            this.phoneNumber = phoneNumber;
            this.countryCode = countryCode;
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.showEnterVerifyCode(phoneNumber, countryCode);
        }
    }

    @Override
    public void onVerifySuccess(String message) {
        // Queued with AddToEndStrategy, so the success message reaches views that attach later as
        // well as the current ones.
        OnVerifySuccessCommand command = new OnVerifySuccessCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.onVerifySuccess(message);
        }
        mViewCommands.afterApply(command);
    }

    public class OnVerifySuccessCommand extends ViewCommand<PhoneVerifyView> {
        public final String message;

        OnVerifySuccessCommand(String message) {
            super("onVerifySuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.onVerifySuccess(message);
        }
    }

    @Override
    public void returnToEnterPhoneNumber(String phoneNumber, String countryCode) {
        // Stays queued after any earlier showEnterVerifyCode, so replay runs both step changes in
        // order and ends back on phone number entry.
        ReturnToEnterPhoneNumberCommand command = new ReturnToEnterPhoneNumberCommand(phoneNumber, countryCode);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PhoneVerifyView attachedView : mViews) {
            attachedView.returnToEnterPhoneNumber(phoneNumber, countryCode);
        }
        mViewCommands.afterApply(command);
    }

    public class ReturnToEnterPhoneNumberCommand extends ViewCommand<PhoneVerifyView> {
        /**
         * Number and country code handed back so the entry step can be refilled, including on
         * replay.
         */
        public final String phoneNumber;
        public final String countryCode;

        ReturnToEnterPhoneNumberCommand(String phoneNumber, String countryCode) {
            super("returnToEnterPhoneNumber", AddToEndStrategy.class);
            this.phoneNumber = phoneNumber;
            this.countryCode = countryCode;
        }

        @Override
        public void apply(PhoneVerifyView mvpView) {
            mvpView.returnToEnterPhoneNumber(phoneNumber, countryCode);
        }
    }
}
