/*
 * Push-notification settings screen for one settings category. It shows the category's server
 * settings followed by locally stored rows, and swaps between a permission warning and the
 * settings list depending on whether notification permission is granted. A row click goes to the
 * notification presenter when the row is a local one, and to the shared settings presenter
 * otherwise. The presenters answer through the view callbacks, which store preference flags, play
 * a sample sound or vibrate, open system notification settings and toggle per-row progress. The
 * views, adapter, preferences and categoryModel are assigned by the subclass
 * SettingsPushNotificationsActivity_, and the presenters by the binder, before setupViews runs.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.SettingsDefaultAdapter;
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl;
import com.bratevan.net.mvp.presenters.SettingsNotificationPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsNotificationView;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.repositories.permissions.PermissionsRepository;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.permissions.PermissionsUtilsKt;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import belrevia.core.utils.presentation.common.recyclerview.StartEndFullDividerItemDecoration;
import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.Setting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import date123.me.dating.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.androidannotations.annotations.EActivity;

@SuppressLint("Registered")
@EActivity
public class SettingsPushNotificationsActivity extends MvpAppCompatActivity implements SettingsView,
        SettingsNotificationView {

    /**
     * Created on the first playSound call, reused for later samples, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Package-private so the presenter binder can assign it directly.
     */
    SettingsPresenter settingsPresenter;

    SettingsNotificationPresenter notificationPresenter;

    SettingsDefaultAdapter adapter;

    /**
     * Holds the sound, vibrate and priority flags that getLocalSettings reads and the on...Changed
     * callbacks write.
     */
    PersistentDataPreferences_ preferences;

    /**
     * Comes from the "setting" intent extra, then is replaced in onSettingsLoaded by the block
     * looked up for categoryModel's id.
     */
    Setting setting;
    /**
     * Read from the "settingCategoryModel" extra. Its category id gives the toolbar title and
     * selects the settings block.
     */
    SettingCategoryModel categoryModel;

    Toolbar toolbar;

    TextView titleTextView;

    TextView messageTextView;

    LinearLayout permissionWarningLayout;

    LinearLayout settingsLayout;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    /**
     * Read once when the activity object is built. It chooses which of the two permission-message
     * strings setupViews shows.
     */
    UserCommand userCommand = BrateVanApplication.getUserCommand();

    /**
     * Assigned in setupViews, so updatePermissionViews must not run before setupViews.
     */
    private PermissionsRepository permissionsRepository;

    /**
     * Needs every view field to be assigned already, which is why the subclass calls it only at
     * the end of onViewChanged.
     */
    void setupViews() {
        permissionsRepository = new PermissionsRepository(new PermissionsDataStoreImpl(getApplicationContext()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        setupToolbar();
        messageTextView.setText(userCommand.isMale() ? R.string.setting_alert_notification_permission_m : R.string.setting_alert_notification_permission_f);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached later, in onSettingsLoaded, once the rows are known.
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this));
    }

    /**
     * Does nothing when permission is already granted. Otherwise both callbacks end up refreshing
     * the warning and list. Each lambda returns null to satisfy the Kotlin Unit return type of the
     * callbacks.
     */
    void requestNotificationPermission() {
        if (!PermissionsUtilsKt.hasNotificationPermission(this)) {
            PermissionsUtilsKt.requestNotificationPermission(this, (permissionGranted) -> {
                onNotificationPermissionChanged(permissionGranted);
                return null;
            }, (result) -> {
                onPermissionResult(result);
                return null;
            });
        }
    }

    /**
     * Refreshes only on a grant; a denial leaves the warning and list as they were.
     */
    private Unit onNotificationPermissionChanged(Boolean permissionGranted) {
        if (permissionGranted) {
            updatePermissionViews();
        }
        return null;
    }

    /**
     * Ignores the allowed flag and checks the permission again directly before refreshing.
     */
    private Unit onPermissionResult(Boolean allowed) {
        if (PermissionsUtilsKt.hasNotificationPermission(this)) {
            updatePermissionViews();
        }
        return null;
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Requires categoryModel to be set from the intent extras before this runs.
        setTitle(categoryModel.getCategoryId());
    }

    void goBack() {
        onBackPressed();
    }

    @Override
    public void onSoundChanged(boolean state) {
        // Stores the new flag first; turning sound on also plays the bundled raw sound as a
        // sample.
        preferences.notificationSound().put(state);
        if (state) {
            playSound(Uri.parse("android.resource://" + getPackageName() + "/raw/arfa"));
        }
    }

    /**
     * The first call builds the player and prepares it asynchronously, and playback starts in the
     * prepared listener. Later calls reuse the player by resetting it with the new source,
     * stopping it first if a sample is still playing. On an IOException the player is released and
     * cleared, so the next call builds a fresh one.
     */
    void playSound(Uri uri) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, uri);
                final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // When the notification stream volume is zero, the stream type is left unchanged.
                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                }
                mediaPlayer.setOnPreparedListener(mp -> startPlayback(mp));
                // Returns at once; playback begins in startPlayback once preparation completes.
                mediaPlayer.prepareAsync();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startPlayback(MediaPlayer mp) {
        // Starts the field's player, which is the same object the listener receives as mp.
        mediaPlayer.start();
    }

    @Override
    public void onVibrateChanged(boolean state) {
        // Stores the flag; turning vibration on also gives a 50 ms pulse as feedback.
        preferences.notificationVibrate().put(state);
        if (state) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        }
    }

    @Override
    public void onSettingSaved() {

    }

    @Override
    public void onPriorityChanged(boolean state) {
        // Only stored; no feedback is given for priority.
        preferences.notificationPriority().put(state);
    }

    @Override
    public void onCategoryLoaded(SettingCategoryModel categoryModel) {

    }

    @Override
    public void onCategoriesLoaded(List<SettingCategoryModel> categoryModels) {

    }

    @Override
    public void onSettingsLoaded(List<Setting> settings) {
        // The settings argument is not read. Rows come from the presenter's block for this
        // category, followed by the local rows.
        progressBar.setVisibility(View.GONE);
        updatePermissionViews();
        // при получении настроек помимо серверных уставнавливаем так же локальные
        setting = settingsPresenter.getSettingByCategory(categoryModel.getCategoryId());
        titleTextView.setText(setting.getBlockTitle());
        // Clearing first keeps a repeated load from duplicating rows.
        adapter.clear();
        adapter.addItems(setting.getBlockSettings());
        adapter.addItems(getLocalSettings());
        recyclerView.setAdapter(adapter);

        // A new listener is set on each load, replacing the previous one.
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }

            @Override
            public void onItemClick(int position, View v) {
                BlockSetting blockSetting = adapter.getItem(position);
                // Every row is treated as a BlockSetting. A value of "1" means the switch is on; a
                // button row has no value.
                boolean state = "1".equals(blockSetting.getValue());
                // The four local row names go to the notification presenter. Any other name is a
                // server setting, saved through the shared presenter with its value resolved
                // against resources.
                switch (blockSetting.getName()) {
                    case "settings_type_extra_app":
                        notificationPresenter.onExtraAppClicked();
                        break;
                    case "settings_priority":
                        notificationPresenter.onPriorityClicked(state);
                        break;
                    case "settings_type_sound":
                        notificationPresenter.onSoundClicked(state);
                        break;
                    case "test_push_notification":
                        // While a test notification is processing, further taps are ignored until
                        // hideSettingProgress clears the flag.
                        if (!blockSetting.isProcessing()) {
                            notificationPresenter.onTestNotificationClicked(blockSetting);
                        }
                        break;
                    case "settings_type_vibrate":
                        notificationPresenter.onVibrateClicked(state);
                        break;
                    default:
                        settingsPresenter.saveSetting(blockSetting.getName(), blockSetting.getValue(getResources()));
                }
            }
        });
    }

    /**
     * Builds the rows not stored on the server, with the test button always last. Example: on API
     * 26 or above the list is [extra app, test]; on API 25 it is [sound, vibrate, priority, test],
     * with each switch holding "1" or "0" from preferences.
     */
    private List getLocalSettings() {
        Log.e("SettingsNotification", "getLocalSettings");

        List<BlockSetting> settings = new ArrayList<>();
        BlockSetting settingSound = null, settingVibrate = null, settingPriority = null, appNotificationPanel = null;
        // From Android 8.0 (API 26, O) the three switches are replaced by one button that opens
        // the app's system notification settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appNotificationPanel = new BlockSetting(R.string.settings_notifications_extra_app, "settings_type_extra_app", "button", 0, 0);
        } else {
            settingSound = new BlockSetting(R.string.settings_notifications_sound, "settings_type_sound", "switch", preferences.notificationSound().get() ? "1" : "0", 0);
            settingVibrate = new BlockSetting(R.string.settings_notifications_vibrate, "settings_type_vibrate", "switch", preferences.notificationVibrate().get() ? "1" : "0", 0);
            settingPriority = new BlockSetting(R.string.settings_notifications_priority, "settings_priority", "switch", preferences.notificationPriority().get() ? "1" : "0", 0);
        }
        BlockSetting settingTest = new BlockSetting(R.string.settings_notifications_test, "test_push_notification", "button", 0, 0);

        if (appNotificationPanel != null) {
            settings.add(appNotificationPanel);
        } else {
            settings.addAll(Arrays.asList(settingSound, settingVibrate, settingPriority));
        }

        settings.add(settingTest);

        return settings;
    }

    @Override
    public void onSwitchChanged(View v, boolean setting) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestCompleted() {

    }

    @Override
    public void openNotificationSettings() {
        Intent intent;
        // From Android 8.0 (API 26, O) this opens the app's notification page. Earlier versions
        // open the app details page, found through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
        }
        // Request code 1 is the one the subclass's onActivityResult maps to refreshAfterSettings.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onSettingsUpdated() {

    }

    @Override
    public void showSettingProgress(BlockSetting blockSetting) {
        // The row is found again with indexOf, so the same object must still be in the adapter's
        // list for the redraw to target it.
        blockSetting.setProcessing(true);
        adapter.notifyItemChanged(adapter.getItems().indexOf(blockSetting));
    }

    @Override
    public void hideSettingProgress(BlockSetting blockSetting) {
        blockSetting.setProcessing(false);
        adapter.notifyItemChanged(adapter.getItems().indexOf(blockSetting));
    }

    @Override
    protected void onDestroy() {
        // Releases the sample player; the null check covers screens where no sample was ever
        // played.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    void refreshAfterSettings() {
        // Runs after returning from system settings, where the user may have changed the
        // permission.
        updatePermissionViews();
    }

    /**
     * Exactly one of the warning and the settings list is visible at a time.
     */
    private void updatePermissionViews() {
        if (!permissionsRepository.isGranted()) {
            permissionWarningLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.GONE);
        } else {
            permissionWarningLayout.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The settings menu's presenter is shared with this screen; of its calls only the loaded
     * settings and the progress matter here.
     */
    @Override
    public void onSettingsLoaded() {
        // The overload ignores its list argument, so passing null still rebuilds the rows from the
        // presenter.
        onSettingsLoaded(null);
    }

    @Override
    public void hideProgress() {
        // Only the spinner is hidden here; the warning and rows are left to onSettingsLoaded.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() { }

    @Override
    public void showCategories(List<SettingCategoryModel> items) { }

    @Override
    public void showSubSettings(List<SettingCategoryModel> items) { }

    @Override
    public void openCategory(SettingCategoryModel data) { }

    @Override
    public void onSettingsSaved() { }

    @Override
    public void onLoggedOut() { }
}
