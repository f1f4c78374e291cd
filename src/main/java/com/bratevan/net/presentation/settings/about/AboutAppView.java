/*
 * Declares the screen calls for the about-app settings view, on top of those inherited from
 * ParentMvpView. The class-level annotation makes OneExecutionStateStrategy the default queue
 * strategy for them.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.presentation.common.MenuListDialogFragment;

import belrevia.core.utils.presentation.common.ParentMvpView;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface AboutAppView  extends ParentMvpView
{
    void showSettingStartScreen();
    void showSettingAgreement();
    void showSettingDeveloper();
    void showSettingPrivacy();
    void showSettingInterfaceLanguage();
    void showSettingMetric();
    void changeAppThemeTitle(String title);
    void showSettingReviews();
    void showSettingAppTheme(MenuListDialogFragment.MenuData menuData);
    /**
     * In AboutAppView$$State, this is the one call whose command uses SingleStateStrategy, so its
     * data stays queued for views attached later.
     */
    void showAboutAppSettings(AboutAppSettings aboutAppSettings);
}
