/*
 * Shows app information and app-level settings, and acts as the view for AboutAppPresenter. Click
 * handlers only forward to the presenter. The presenter answers through the show* methods, which
 * start another screen, open a stored URL, or show the theme menu. showAboutAppSettings fills the
 * setting rows and caches the three link URLs that the link clicks open later. Dependencies are
 * injected inside createPresenter, so interactor, contextHolder and schedulers stay null until the
 * presenter is created.
 */
package com.bratevan.net.presentation.settings.about;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.presentation.common.MenuListDialogFragment;
import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity;
import com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity_;
import com.bratevan.net.ui.activities.settings.SettingsDeveloperActivity_;
import com.bratevan.net.ui.views.settings.ButtonSettingsView;
import com.bratevan.net.ui.views.settings.TextSettingsView;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.presentation.OpenLinkKt;
import belrevia.core.utils.presentation.common.moxybase.MvpActivityBase;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EActivity;

@EActivity
@SuppressLint("Registered")
public class AboutAppActivity extends MvpActivityBase implements AboutAppView {

    /**
     * Toolbar and all row views below are assigned from the layout by
     * AboutAppActivity_.onViewChanged, not in this class.
     */
    Toolbar toolbar;

    TextView versionText;

    TextSettingsView metricSetting;
    ButtonSettingsView reviewsButton;
    ButtonSettingsView agreementButton;
    ButtonSettingsView privacyButton;
    TextSettingsView startScreenSetting;
    TextSettingsView interfaceLanguageSetting;
    TextSettingsView appThemeSetting;
    ButtonSettingsView developerButton;
    View developerDivider;

    /**
     * Set by the presenter binder's bind after providePresenter has returned the instance built by
     * createPresenter.
     */
    AboutAppPresenter presenter;

    /**
     * The interactor, contextHolder and schedulers are filled by the inject call in
     * createPresenter through AboutAppActivity_MembersInjector's setters.
     */
    AboutAppInteractor interactor;

    ContextHolder contextHolder;
    SchedulersProvider schedulers;

    /**
     * The URLs are cached by showAboutAppSettings and stay null until the first settings load
     * reaches the view, so earlier link clicks pass null to openLink.
     */
    private String reviewsUrl;
    private String agreementUrl;
    private String privacyUrl;

    /**
     * Releases the component that createPresenter fetched from the application, so a later
     * createPresenter asks the application for it again.
     */
    @Override
    protected void onDestroy() {
        BrateVanApplication.getInstance().clearAboutAppComponent();
        super.onDestroy();
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String exception) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideProgress() {

    }

    AboutAppPresenter createPresenter() {
        // Injection has to run before the constructor call, because the three fields it fills are
        // the constructor's arguments.
        BrateVanApplication.getInstance().getAboutAppComponent().inject(this);
        return new AboutAppPresenter(contextHolder, interactor, schedulers);
    }

    /**
     * Called at the end of AboutAppActivity_.onViewChanged, after the view fields are assigned;
     * setupToolbar reads toolbar directly.
     */
    void initUi() {
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow closes this screen rather than navigating to a parent.
        toolbar.setNavigationOnClickListener(v -> finish());
        setTitle(R.string.setting_category_app_info);
    }

    @Override
    public void showSettingStartScreen() {
        // Opens the generic checkbox settings screen, picked by the title resource; the null
        // second argument is passed as is. showSettingMetric does the same with the units title.
        SettingCategoryModel model = new SettingCategoryModel(R.string.setting_button_app_default_screen, null);

        SettingsCheckboxActivity_
                .intent(this)
                .settingCategoryModel(model)
                .start();
    }

    @Override
    public void showSettingAgreement() {
        OpenLinkKt.openLink(this, agreementUrl);
    }

    @Override
    public void showSettingDeveloper() {
        SettingsDeveloperActivity_
                .intent(this)
                .title(getString(R.string.setting_category_developer))
                .start();
    }

    @Override
    public void showSettingPrivacy() {
        OpenLinkKt.openLink(this, privacyUrl);
    }

    @Override
    public void showSettingInterfaceLanguage() {
        startActivity(new Intent(this, ChangeAppLocaleActivity.class));
    }

    @Override
    public void showSettingMetric() {
        SettingCategoryModel model = new SettingCategoryModel(R.string.setting_button_units, null);

        SettingsCheckboxActivity_
                .intent(this)
                .settingCategoryModel(model)
                .start();
    }

    /**
     * Lets the presenter update only the theme row right after a selection, before the full reload
     * arrives.
     */
    @Override
    public void changeAppThemeTitle(String title) {
        appThemeSetting.setValue(title);
    }

    /**
     * Переход на страницу с отзывами
     */
    @Override
    public void showSettingReviews() {
        OpenLinkKt.openLink(this, reviewsUrl);
    }

    @Override
    public void showSettingAppTheme(MenuListDialogFragment.MenuData menuData) {
        // The listener uses the menu's own request key and this activity as lifecycle owner, so
        // the result is delivered only while the activity is alive.
        DialogFragment fragment = MenuListDialogFragment.Companion.newInstance(menuData);
        getSupportFragmentManager().setFragmentResultListener(menuData.getRequestKey(), this, this::onAppThemeMenuResult);
        fragment.show(getSupportFragmentManager(), "AppThemeMenuListDialogFragment");
    }

    private void onAppThemeMenuResult(String requestKey, Bundle result) {
        // Reads the Item stored under "MenuListDialogFragment_result". Its id is cast to AppTheme,
        // which holds because openThemeMenu builds every item with an AppTheme as its id.
        MenuListDialogFragment.MenuData.Item selected = (MenuListDialogFragment.MenuData.Item) result.getSerializable("MenuListDialogFragment_result");
        presenter.onThemeSelected((AboutAppDataStore.AppTheme) selected.getId());
    }

    @Override
    public void showAboutAppSettings(AboutAppSettings appSettings) {
        versionText.setText(appSettings.getVersionName());

        metricSetting.setValue(appSettings.getUnits());
        startScreenSetting.setValue(appSettings.getDefaultScreenTitle());
        interfaceLanguageSetting.setValue(appSettings.getAppLanguage());
        // Same mapping as the presenter's themeName. Light gives the light title, Dark the dark
        // title, and any other value, including null, the auto title.
        String themeTitle;
        if (appSettings.getAppTheme() instanceof AboutAppDataStore.AppTheme.Light) {
            themeTitle = getResources().getString(R.string.settings_titles_app_theme_light);
        } else if (appSettings.getAppTheme() instanceof AboutAppDataStore.AppTheme.Dark) {
            themeTitle = getResources().getString(R.string.settings_titles_app_theme_dark);
        } else {
            themeTitle = getResources().getString(R.string.settings_titles_app_theme_auto);
        }
        appThemeSetting.setValue(themeTitle);
        // The developer button and its divider share one flag. GONE removes both from the layout,
        // so hidden rows leave no gap.
        developerButton.setVisibility(appSettings.getShowDeveloperOptions() ? View.VISIBLE : View.GONE);
        developerDivider.setVisibility(appSettings.getShowDeveloperOptions() ? View.VISIBLE : View.GONE);

        reviewsUrl = appSettings.getTestimonialsUrl();
        agreementUrl = appSettings.getAgreementUrl();
        privacyUrl = appSettings.getPrivacyUrl();
    }

    /**
     * Each on*Click method is attached by AboutAppActivity_ to its row and only forwards to the
     * matching presenter action.
     */
    void onAppThemeClick() {
        presenter.openThemeMenu();
    }

    void onDeveloperClick() {
        presenter.openDeveloperSettings();
    }

    void onInterfaceLanguageClick() {
        presenter.openLocaleSettings();
    }

    void onMetricClick() {
        presenter.openUnitsSettings();
    }

    void onStartScreenClick() {
        presenter.openDefaultScreenSettings();
    }

    void onAgreementClick() {
        presenter.openAgreement();
    }

    void onPrivacyClick() {
        presenter.openPrivacy();
    }

    void onReviewsClick() {
        presenter.openReviews();
    }
}
