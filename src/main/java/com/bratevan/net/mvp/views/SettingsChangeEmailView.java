/*
 * Lists the calls a presenter makes on the email-change settings screen;
 * SettingsChangeEmailView$$State queues every call with AddToEndStrategy and replays it on attach.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

import belrevia.core.utils.rest.models.setting.BlockSetting;

public interface SettingsChangeEmailView extends MvpView {
    void showBlockSetting(BlockSetting blockSetting);

    void updateBlockSetting(BlockSetting blockSetting);

    void showLoading();

    void hideLoading();

    void onEmailChanged(String email);

    void showEmailError(String message);

    void showError(String message);

    void showMessage(String message);

    void onSettingsSaved();
}
