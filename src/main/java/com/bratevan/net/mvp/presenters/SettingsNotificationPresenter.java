/*
 * Handles taps on the notification settings screen. The priority, sound and vibrate rows pass in
 * their current state, the view receives the opposite, and then onSettingsUpdated is called. The
 * test row shows progress on its BlockSetting and fetches the Firebase token asynchronously; if a
 * token arrives, it is sent to the server. Each path ends in exactly one hideSettingProgress call
 * for that row.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.SettingsNotificationView;
import com.google.firebase.messaging.FirebaseMessaging;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.RestService;
import belrevia.core.utils.rest.models.setting.BlockSetting;

/**
 * The rows of the push settings kept on the device: each tap flips the row's current state. The
 * test row asks the server to send a push to this device's token.
 */
@InjectViewState
public class SettingsNotificationPresenter extends MvpPresenter<SettingsNotificationView> {

    public void onExtraAppClicked() {
        getViewState().openNotificationSettings();
    }

    /**
     * Example: state true leads to onPriorityChanged(false). The presenter keeps no copy of the
     * flag itself.
     */
    public void onPriorityClicked(boolean state) {
        getViewState().onPriorityChanged(!state);
        getViewState().onSettingsUpdated();
    }

    public void onSoundClicked(boolean state) {
        getViewState().onSoundChanged(!state);
        getViewState().onSettingsUpdated();
    }

    public void onVibrateClicked(boolean state) {
        getViewState().onVibrateChanged(!state);
        getViewState().onSettingsUpdated();
    }

    public void onTestNotificationClicked(BlockSetting blockSetting) {
        getViewState().showSettingProgress(blockSetting);
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // A task that finishes with a null token counts as a failure, so the request never
                // goes out without a token.
                if (task.isSuccessful() && task.getResult() != null) {
                    sendTestPush(blockSetting, task.getResult());
                } else {
                    onTestFailed(blockSetting);
                }
            });
        } catch (IllegalStateException e) {
            // No Firebase app on this device, so there is no token to send to.
            onTestFailed(blockSetting);
        }
    }

    private void sendTestPush(BlockSetting blockSetting, String token) {
        // Gets RestService from the application instance on each call. No progress handlers are
        // attached here, because the row's progress was already shown before the token was
        // fetched.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(),
                        RestService.getInstance(BrateVanApplication.getInstance()).sendTestPush(token)))
                .subscribe(
                        (response) -> onTestSent(blockSetting, (MessageServerModel) response),
                        (throwable) -> onTestFailed(blockSetting));
    }

    private void onTestSent(BlockSetting blockSetting, MessageServerModel response) {
        getViewState().hideSettingProgress(blockSetting);
        if ("success".equals(response.getAlertCode())) {
            getViewState().onRequestCompleted();
        } else {
            // A refusal from the server shows its message first and then reports failure, so the
            // view receives both.
            getViewState().showError(response.getAlertMessage());
            getViewState().onRequestFailed();
        }
    }

    private void onTestFailed(BlockSetting blockSetting) {
        getViewState().hideSettingProgress(blockSetting);
        getViewState().onRequestFailed();
    }
}
