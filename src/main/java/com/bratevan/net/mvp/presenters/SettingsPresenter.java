/*
 * Backs the settings menu and its category screens. loadCategories fetches the member's settings;
 * on success it keeps them in settings and shows the fixed category list. The category screens
 * then read their blocks from that copy through getSettingByCategory and getCategorySettings.
 * saveSetting sends one name and value, and on success writes the same change into the stored copy
 * and asks for a profile refresh so open screens reload. logout ends the session on the device
 * even when the server call fails.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.UpdateSettingsEvent;
import com.bratevan.net.mvp.views.SettingsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.Setting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;
import belrevia.core.utils.rest.models.setting.SettingsModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.LogoutEvent;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;
import belrevia.feature.app_events.api.news.UpdatedMyProfileEventTmp;

import date123.me.dating.app.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings menu. The categories are fixed; the settings of each category come from one
 * GetMySettings answer, kept here so the category screens that share this presenter read the same
 * copy.
 */
@InjectViewState
public class SettingsPresenter extends ParentMvpPresenter<SettingsView> {

    /**
     * Sets the display order of the menu; the second constructor argument is null for every entry.
     */
    private static final List<SettingCategoryModel> CATEGORIES = Arrays.asList(
            new SettingCategoryModel(R.string.setting_category_member_info, null),
            new SettingCategoryModel(R.string.setting_category_notification, null),
            new SettingCategoryModel(R.string.setting_category_inner_notification, null),
            new SettingCategoryModel(R.string.setting_category_email_notification, null),
            new SettingCategoryModel(R.string.setting_category_message_filter, null),
            new SettingCategoryModel(R.string.setting_category_email_change, null),
            new SettingCategoryModel(R.string.setting_category_password_change, null),
            new SettingCategoryModel(R.string.setting_category_app_info, null),
            new SettingCategoryModel(R.string.setting_category_rate_app, null),
            new SettingCategoryModel(R.string.setting_category_exit, null));

    /**
     * Maps a string resource id to the server block id. The five entries keyed by category ids
     * match items in CATEGORIES, while the two button ids have no category here. Categories
     * missing from the map, such as exit, look up null.
     */
    private static final Map<Integer, String> CATEGORY_BLOCKS = new HashMap<>();

    static {
        CATEGORY_BLOCKS.put(R.string.setting_category_notification, "push_notification_settings");
        CATEGORY_BLOCKS.put(R.string.setting_category_inner_notification, "lp_notification_settings");
        CATEGORY_BLOCKS.put(R.string.setting_category_email_notification, "email_notification_settings");
        CATEGORY_BLOCKS.put(R.string.setting_category_email_change, "email_settings");
        CATEGORY_BLOCKS.put(R.string.setting_category_message_filter, "profile_look_filter");
        CATEGORY_BLOCKS.put(R.string.setting_button_app_default_screen, "app_default_screen");
        CATEGORY_BLOCKS.put(R.string.setting_button_units, "units");
    }

    private final GlobalNewsDataSource globalNewsDataSource;
    private final SchedulersProvider schedulersProvider;
    /**
     * Starts empty, so getSettingByCategory returns empty blocks until a load succeeds. It is only
     * ever replaced by a fresh copy, never merged.
     */
    private List<Setting> settings = new ArrayList<>();

    public SettingsPresenter(GlobalNewsDataSource globalNewsDataSource, SchedulersProvider schedulersProvider) {
        this.globalNewsDataSource = globalNewsDataSource;
        this.schedulersProvider = schedulersProvider;
    }

    private void onSettingsResponse(SettingsModel response) {
        if ("success".equals(response.getAlertCode())) {
            // A success without a settings list keeps the previous list and still shows the
            // categories.
            if (response.getSettings() != null) {
                settings = new ArrayList<>((List<Setting>) response.getSettings());
            }
            getViewState().showCategories(CATEGORIES);
            getViewState().onSettingsLoaded();
        } else {
            getViewState().showError(response.getAlertMessage());
        }
    }

    public void loadCategories() {
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.getMySettings()))
                .doOnSubscribe(() -> getViewState().showProgress())
                .doOnTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        (response) -> onSettingsResponse((SettingsModel) response),
                        (throwable) -> ((Throwable) throwable).printStackTrace());
    }

    public void onCategoryClick(SettingCategoryModel categoryModel) {
        getViewState().openCategory(categoryModel);
    }

    /**
     * The block of a category; a category the server sent nothing for gets an empty block.
     */
    public Setting getSettingByCategory(int categoryId) {
        // Example: the notification category id gives "push_notification_settings", and the loop
        // returns the first stored Setting with that block id. An unmapped id gives null, which
        // matches nothing: null block ids are skipped and equals(null) is false.
        String blockId = CATEGORY_BLOCKS.get(categoryId);
        for (Setting setting : settings) {
            if (setting.getBlockId() != null && setting.getBlockId().equals(blockId)) {
                return setting;
            }
        }
        // A new object on each call, so changes to it are not kept in settings; for an unmapped
        // category its block id is null.
        return new Setting(blockId, "", new ArrayList<>());
    }

    public List<BlockSetting> getCategorySettings(int categoryId) {
        Setting setting = getSettingByCategory(categoryId);
        // Never returns null: a Setting without a block list yields a new empty list.
        return setting.getBlockSettings() != null ? setting.getBlockSettings() : new ArrayList<>();
    }

    private void onSettingSaved(String name, String value, MessageServerModel response) {
        if ("success".equals(response.getAlertCode())) {
            // Mirrors the saved value into the stored copy so screens can read it without another
            // load. Every block is searched, so a name used in several blocks is updated in each.
            // name and value must be non-null, or equals throws.
            for (Setting setting : settings) {
                if (setting.getBlockSettings() == null) continue;
                for (BlockSetting blockSetting : setting.getBlockSettings()) {
                    // Example: two checkbox rows named units hold the values km and mi. Saving mi
                    // unchecks km and checks mi, and both values stay as they were.
                    if (name.equals(blockSetting.getName()) && "checkbox".equals(blockSetting.getType())) {
                        // a single choice: each row keeps its value, the chosen one is checked
                        blockSetting.setChecked(value.equals(blockSetting.getValue()));
                    } else if (name.equals(blockSetting.getName())) {
                        // Any row of another type takes the new value itself.
                        blockSetting.setValue(value);
                    }
                }
            }
            // The member's profile carries the choices the screens show (units, start screen):
            // fetch it again, then let the settings screens reload from it.
            globalNewsDataSource.observeNews()
                    .filter(news -> news instanceof UpdatedMyProfileEventTmp)
                    .firstElement()
                    .subscribe(news -> EventBus.getDefault().post(new UpdateSettingsEvent()));
            // The listener above is in place before this request goes out, so an answer that comes
            // at once is still seen. firstElement makes it post one UpdateSettingsEvent and then
            // stop. It reacts to the next UpdatedMyProfileEventTmp from any source.
            globalNewsDataSource.sendNews(new NeedUpdateMyProfileDataNews(false));
            // The view is told at once, before the profile refresh finishes.
            getViewState().onSettingsSaved();
        } else {
            getViewState().showError(response.getAlertMessage());
        }
    }

    public void saveSetting(String name, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(name, value);
        // No progress is shown. A failed request only prints its stack trace and leaves the stored
        // copy unchanged.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.saveSettings(params)))
                .subscribe(
                        (response) -> onSettingSaved(name, value, (MessageServerModel) response),
                        (throwable) -> ((Throwable) throwable).printStackTrace());
    }

    /**
     * The session ends on the device whatever the server answers; the rest of the app hears of it
     * through LogoutEvent.
     */
    public void logout() {
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.logOut()))
                .doOnSubscribe(() -> getViewState().showProgress())
                .doOnTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        (response) -> onLoggedOut(),
                        (throwable) -> onLoggedOut());
    }

    /**
     * The view hears of the logout before LogoutEvent is sent to the rest of the app.
     */
    private void onLoggedOut() {
        getViewState().onLoggedOut();
        globalNewsDataSource.sendNews(LogoutEvent.INSTANCE);
    }
}
