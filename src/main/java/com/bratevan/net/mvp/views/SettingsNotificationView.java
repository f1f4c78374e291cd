/*
 * Lists the calls a presenter makes on the notification-settings screen: sound, vibration and
 * priority toggles, loading of categories and settings, per-block progress, request outcome,
 * messages and errors.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.Setting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

/**
 * Applied to the whole interface, so every one of its methods is delivered once and then dropped,
 * not replayed to a view that reattaches later.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsNotificationView extends MvpView {
    void onSoundChanged(boolean state);

    void onVibrateChanged(boolean state);

    void onPriorityChanged(boolean state);

    void onSettingSaved();

    void onCategoryLoaded(SettingCategoryModel categoryModel);

    void onCategoriesLoaded(List<SettingCategoryModel> categoryModels);

    void onSettingsLoaded(List<Setting> settings);

    void showLoading();

    void hideLoading();

    void onRequestFailed();

    void onRequestCompleted();

    void openNotificationSettings();

    void onSettingsUpdated();

    void showSettingProgress(BlockSetting blockSetting);

    void hideSettingProgress(BlockSetting blockSetting);

    void showMessage(String message);

    void showError(String errorMessage);
}
