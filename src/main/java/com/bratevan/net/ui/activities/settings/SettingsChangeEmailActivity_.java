/*
 * Subclass that feeds SettingsChangeEmailActivity its launch extras and its views. onCreate
 * unpacks the category model, the fromInquiry flag and the category items before the parent's
 * onCreate, then sets the layout. Setting the layout fires onViewChanged, which finds the toolbar,
 * address text and both buttons and then calls setupViews. IntentBuilder_ writes the same three
 * keys and wraps the model and list with Parceler, so a caller that skips the builder has to use
 * those keys and that wrapping.
 */
package com.bratevan.net.ui.activities.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;
import date123.me.dating.app.R;
import java.util.List;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SettingsChangeEmailActivity_ extends SettingsChangeEmailActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by IntentBuilder_ and injectExtras_. The model and the list are stored
     * in the bundle as Parceler wrappers, not as the objects themselves.
     */
    public static final String SETTINGCATEGORYMODEL_EXTRA = "settingCategoryModel";
    public static final String FROMINQUIRY_EXTRA = "fromInquiry";
    public static final String CATEGORYITEMS_EXTRA = "categoryItems";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are in place before setupViews, which reads fromInquiry, categoryItems and the
        // category model.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_settings_change_email);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent is read again, and keys it lacks keep their previous values.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey(SETTINGCATEGORYMODEL_EXTRA)) {
            // getParcelable returns the wrapper written by IntentBuilder_, and Parcels.unwrap
            // turns it back into the model.
            this.settingCategoryModel = Parcels.unwrap(extras_.getParcelable(SETTINGCATEGORYMODEL_EXTRA));
        }
        if (extras_.containsKey(FROMINQUIRY_EXTRA)) {
            // Without this key the flag stays false, the field's default, so the dialog does not
            // open on its own.
            this.fromInquiry = extras_.getBoolean(FROMINQUIRY_EXTRA);
        }
        if (extras_.containsKey(CATEGORYITEMS_EXTRA)) {
            // The whole list travels as one wrapped parcelable and is unwrapped in one step.
            this.categoryItems = Parcels.unwrap(extras_.getParcelable(CATEGORYITEMS_EXTRA));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.emailText = hasViews.internalFindViewById(R.id.email_text);
        this.changeButton = hasViews.internalFindViewById(R.id.change_button);
        this.verifyButton = hasViews.internalFindViewById(R.id.verify_button);
        // setupViews needs all four view fields set first.
        setupViews();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intentBuilder(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingsChangeEmailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.requireActivity(), SettingsChangeEmailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From a fragment the result returns to that fragment, and from an activity context it
            // returns to that activity. Any other context gets a plain start with no result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ settingCategoryModel(SettingCategoryModel settingCategoryModel) {
            return super.extra(SETTINGCATEGORYMODEL_EXTRA, Parcels.wrap(settingCategoryModel));
        }

        /**
         * model, categoryModel and settingCategoryModel all write the same key, so whichever is
         * called last wins.
         */
        public IntentBuilder_ model(SettingCategoryModel settingCategoryModel) {
            return super.extra(SETTINGCATEGORYMODEL_EXTRA, Parcels.wrap(settingCategoryModel));
        }

        public IntentBuilder_ categoryModel(SettingCategoryModel settingCategoryModel) {
            return super.extra(SETTINGCATEGORYMODEL_EXTRA, Parcels.wrap(settingCategoryModel));
        }

        public IntentBuilder_ fromInquiry(boolean fromInquiry) {
            return super.extra(FROMINQUIRY_EXTRA, fromInquiry);
        }

        /**
         * flag writes the same key as fromInquiry, so the last of the two calls decides the value.
         */
        public IntentBuilder_ flag(boolean fromInquiry) {
            return super.extra(FROMINQUIRY_EXTRA, fromInquiry);
        }

        public IntentBuilder_ categoryItems(List<BlockSetting> categoryItems) {
            return super.extra(CATEGORYITEMS_EXTRA, Parcels.wrap(categoryItems));
        }
    }
}
