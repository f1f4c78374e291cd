/*
 * Declares what a settings presenter can call on its screen: progress, errors and messages,
 * category and sub-setting lists, opening a category, save results, switch changes and logout.
 */
package com.bratevan.net.mvp.views;

import android.view.View;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

public interface SettingsView extends MvpView {
    void showProgress();

    void hideProgress();

    /**
     * Methods marked OneExecutionStateStrategy are delivered once. Unmarked ones use
     * AddToEndStrategy in SettingsView$$State and are replayed on each attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessage(String message);

    void showEmptyState();

    void showCategories(List<SettingCategoryModel> items);

    void showSubSettings(List<SettingCategoryModel> items);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCategory(SettingCategoryModel data);

    void onSettingsLoaded();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSettingsSaved();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSwitchChanged(View view, boolean checked);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoggedOut();
}
