/*
 * Concrete activity that binds AboutAppActivity's view fields from the activity_about_app layout,
 * attaches a click listener to each row, and then calls initUi. onCreate installs this instance's
 * notifier while the parent's onCreate runs, then restores the previous notifier and sets the
 * layout. Each setContentView overload notifies afterwards, which runs onViewChanged against the
 * new content. IntentBuilder_ builds the intent for this class and starts it from a Fragment.
 */
package com.bratevan.net.presentation.settings.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.ui.views.settings.ButtonSettingsView;
import com.bratevan.net.ui.views.settings.TextSettingsView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class AboutAppActivity_ extends AboutAppActivity
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per activity instance. It collects the onViewChanged listener registered during
     * onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier and returns the old one. The
        // registration on the next line therefore lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier means later registrations no longer reach this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the parent's onCreate and goes through the overridden setContentView. Views
        // are therefore bound and initUi runs only once the layout is set.
        setContentView(date123.me.dating.app.R.layout.activity_about_app);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public View internalFindViewById(int id) {
        // Returns null when the id is not in the current content view; onViewChanged checks this
        // for the clickable rows.
        return findViewById(id);
    }

    /**
     * Reassigns every view field from the supplied view source. It runs again after any later
     * setContentView, rebinding fields and listeners to the new content.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(date123.me.dating.app.R.id.toolbar);
        versionText = (TextView) hasViews.internalFindViewById(date123.me.dating.app.R.id.version_text);
        metricSetting = (TextSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_metric);
        reviewsButton = (ButtonSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_reviews);
        agreementButton = (ButtonSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_agreement);
        privacyButton = (ButtonSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_privacy);
        startScreenSetting = (TextSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_start_screen);
        interfaceLanguageSetting = (TextSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_interface_language);
        appThemeSetting = (TextSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_app_theme);
        developerButton = (ButtonSettingsView) hasViews.internalFindViewById(date123.me.dating.app.R.id.settings_developer);
        developerDivider = hasViews.internalFindViewById(date123.me.dating.app.R.id.divider_developer);
        // A listener is attached only when the row exists in the layout. A missing row is skipped
        // without error, and its handler is never called.
        if (metricSetting != null) {
            metricSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onMetricClick();
                }
            });
        }
        if (reviewsButton != null) {
            reviewsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onReviewsClick();
                }
            });
        }
        if (agreementButton != null) {
            agreementButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onAgreementClick();
                }
            });
        }
        if (privacyButton != null) {
            privacyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onPrivacyClick();
                }
            });
        }
        if (startScreenSetting != null) {
            startScreenSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onStartScreenClick();
                }
            });
        }
        if (interfaceLanguageSetting != null) {
            interfaceLanguageSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onInterfaceLanguageClick();
                }
            });
        }
        if (appThemeSetting != null) {
            appThemeSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onAppThemeClick();
                }
            });
        }
        if (developerButton != null) {
            developerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutAppActivity_.this.onDeveloperClick();
                }
            });
        }
        // Comes after all fields are assigned, because setupToolbar uses toolbar.
        initUi();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The other setContentView overloads also notify, so a content view passed directly is
        // bound the same way as a layout id.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Entry point for starting this screen from a Fragment. Options and start methods come from
     * ActivityIntentBuilder.
     */
    public static IntentBuilder_ intentBuilder(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Fragment fragment) {
            // The fragment is dereferenced here, so a null fragment fails at construction. Its
            // host activity becomes the builder's context.
            super(fragment.getActivity(), AboutAppActivity_.class);
            this.fragment = fragment;
        }

        /**
         * With a fragment, the result returns to that fragment's onActivityResult. Otherwise an
         * Activity context starts for result with lastOptions, and any other context starts a
         * plain activity, dropping requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned PostActivityStarter wraps the same context used for the launch.
            return new PostActivityStarter(context);
        }
    }
}
