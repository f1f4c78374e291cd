/*
 * Loads AboutAppSettings from the interactor, switches to the UI scheduler, and hands them to the
 * view. Each user action becomes one view command. Settings reload on first attach, after a theme
 * is picked, and on every UpdateSettingsEvent. The presenter stays subscribed to the default
 * EventBus from construction until onDestroy. Theme titles come from contextHolder string
 * resources, matching the mapping in the activity.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.ContextHolder;
import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.mvp.events.UpdateSettingsEvent;
import com.bratevan.net.presentation.common.MenuListDialogFragment;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.presentation.common.ParentMvpPresenter;

import date123.me.dating.app.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View commands go through the view-state proxy returned by getViewState().
 */
@InjectViewState
public class AboutAppPresenter extends ParentMvpPresenter<AboutAppView> {

    private ContextHolder contextHolder;
    private AboutAppInteractor interactor;
    private SchedulersProvider schedulers;

    AboutAppPresenter(ContextHolder contextHolder, AboutAppInteractor interactor, SchedulersProvider schedulers) {
        // Paired with the bus call in onDestroy(), and it runs before any field is set. The @Subscribe
        // handler depends on this pairing.
        EventBus.getDefault().register(this);
        this.contextHolder = contextHolder;
        this.interactor = interactor;
        this.schedulers = schedulers;
    }

    /**
     * Light and Dark map to their titles; any other AppTheme, or null, maps to the auto title.
     */
    private String themeName(AboutAppDataStore.AppTheme theme) {
        if (theme instanceof AboutAppDataStore.AppTheme.Light) {
            return contextHolder.getString(R.string.settings_titles_app_theme_light);
        } else if (theme instanceof AboutAppDataStore.AppTheme.Dark) {
            return contextHolder.getString(R.string.settings_titles_app_theme_dark);
        } else {
            return contextHolder.getString(R.string.settings_titles_app_theme_auto);
        }
    }

    private void renderSettings(AboutAppSettings appSettings) {
        getViewState().showAboutAppSettings(appSettings);
    }

    /**
     * The theme is stored first, then the row title changes at once, and a full reload follows.
     * The reload sets the title again through showAboutAppSettings.
     */
    public void onThemeSelected(AboutAppDataStore.AppTheme theme) {
        interactor.setAppTheme(theme);
        getViewState().changeAppThemeTitle(themeName(theme));
        loadSettings();
    }

    /**
     * Each call opens a new subscription through addDisposable. Overlapping loads each render when
     * they complete, so the last one to finish wins.
     */
    public void loadSettings() {
        addDisposable(interactor.getAboutAppSettings()
                .observeOn(schedulers.ui())
                .subscribe(this::renderSettings));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateSettingsEvents(UpdateSettingsEvent event) {
        loadSettings();
    }

    @Override
    public void onDestroy() {
        // The bus call comes before super.onDestroy().
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Settings load after super.onFirstViewAttach() has run.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadSettings();
    }

    /**
     * The open* methods only pick the matching view command; the activity decides whether it opens
     * a link or another screen.
     */
    public void openAgreement() {
        getViewState().showSettingAgreement();
    }

    public void openThemeMenu() {
        // Menu items follow the interactor's order. For [Light, Dark] the menu shows two rows,
        // each with its AppTheme as id and its themeName as title.
        List<AboutAppDataStore.AppTheme> themesList = interactor.getAppThemes();

        List<MenuListDialogFragment.MenuData.Item<AboutAppDataStore.AppTheme>> menuItems = new ArrayList<>();
        for (AboutAppDataStore.AppTheme theme : themesList) {
            menuItems.add(new MenuListDialogFragment.MenuData.Item<>(theme, themeName(theme)));
        }

        // The request key travels with the menu data, and the activity registers its result
        // listener under that same key.
        MenuListDialogFragment.MenuData<AboutAppDataStore.AppTheme> menuData = new MenuListDialogFragment.MenuData<>(
                "TestRequestKey",
                menuItems);

        getViewState().showSettingAppTheme(menuData);
    }

    public void openDeveloperSettings() {
        getViewState().showSettingDeveloper();
    }

    public void openLocaleSettings() {
        getViewState().showSettingInterfaceLanguage();
    }

    public void openUnitsSettings() {
        getViewState().showSettingMetric();
    }

    public void openPrivacy() {
        getViewState().showSettingPrivacy();
    }

    public void openReviews() {
        getViewState().showSettingReviews();
    }

    public void openDefaultScreenSettings() {
        getViewState().showSettingStartScreen();
    }
}
