/*
 * Concrete activity that completes the base screen's wiring. Before the base onCreate it creates
 * the preferences and adapter and reads the category and setting from the intent extras. Once the
 * layout is set it binds the views and calls setupViews. It also routes the home button to goBack
 * and request code 1 results to refreshAfterSettings. Its intent builder packs the two extras with
 * Parcels under the keys that readIntentExtras expects.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsDefaultAdapter_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.rest.models.setting.Setting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class SettingsPushNotificationsActivity_
        extends SettingsPushNotificationsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; each setContentView override fires it so onViewChanged binds the
     * views.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the registration in init lands on it, then restores
        // the previous one so other screens are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Runs before super.onCreate, so the preferences, adapter and extras are ready before the
        // base class's creation code runs.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the override below, which then
        // runs setupViews.
        setContentView(date123.me.dating.app.R.layout.activity_settings_push_notification);
    }

    private void init(Bundle savedInstanceState) {
        preferences = new PersistentDataPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = SettingsDefaultAdapter_.newInstance(this);
        readIntentExtras();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the request code that openNotificationSettings uses.
        switch (requestCode) {
            case 1:
                refreshAfterSettings();
                break;
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent overwrites the stored category and setting; a key missing from it leaves
        // the old value in place.
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Both keys must match the ones IntentBuilder_ writes, and the values are unwrapped
            // with Parcels.
            if (extras_.containsKey("settingCategoryModel")) {
                categoryModel = (SettingCategoryModel)Parcels.unwrap(extras_.getParcelable("settingCategoryModel"));
            }
            if (extras_.containsKey("setting")) {
                setting = (Setting)Parcels.unwrap(extras_.getParcelable("setting"));
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(date123.me.dating.app.R.id.toolbar);
        titleTextView = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.title_text_view);
        messageTextView = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.message_text);
        permissionWarningLayout = (LinearLayout) hasViews.internalFindViewById(date123.me.dating.app.R.id.permission_warning_notify);
        settingsLayout = (LinearLayout) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_layout);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(date123.me.dating.app.R.id.recycler_view);
        progressBar = (ProgressBar) hasViews.internalFindViewById(date123.me.dating.app.R.id.progress_bar);
        // The permission button is optional; when the layout lacks it, no click handler is
        // attached.
        View view = hasViews.internalFindViewById(date123.me.dating.app.R.id.func_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsPushNotificationsActivity_.this.requestNotificationPermission();
                }
            });
        }
        // Called last because it uses the toolbar, message text and recycler view bound just
        // above.
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static SettingsPushNotificationsActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new SettingsPushNotificationsActivity_.IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SettingsPushNotificationsActivity_.IntentBuilder_> {
        private Fragment fragment;

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context.
            super(fragment.getActivity(), SettingsPushNotificationsActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result comes back to the fragment. Without one, an activity
            // context starts for a result with the stored options, and any other context starts
            // without a result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public SettingsPushNotificationsActivity_.IntentBuilder_ setSetting(Setting setting) {
            // Wraps with Parcels under the "setting" key that readIntentExtras reads back.
            return (IntentBuilder_) super.extra("setting", Parcels.wrap(setting));
        }

        public SettingsPushNotificationsActivity_.IntentBuilder_ setCategoryModel(SettingCategoryModel settingCategoryModel) {
            // Stored under "settingCategoryModel", which readIntentExtras reads and setupToolbar
            // needs.
            return (IntentBuilder_) super.extra("settingCategoryModel", Parcels.wrap(settingCategoryModel));
        }
    }

}
