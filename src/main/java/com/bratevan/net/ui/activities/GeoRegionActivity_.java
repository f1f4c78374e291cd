/*
 * Fills GeoRegionActivity's title and full flag from the intent extras and binds its views from
 * activity_geo_region. Extras are read before super.onCreate, and setContentView then triggers
 * onViewChanged, which finds the five views and runs setupViews, so the first load already uses
 * the right mode. IntentBuilder_ writes the same two keys and starts the screen from a fragment,
 * an activity or a bare context.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import date123.me.dating.app.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeoRegionActivity_ extends GeoRegionActivity implements HasViews, OnViewChangedListener {

    public static final String TITLE_EXTRA = "title";
    public static final String FULL_EXTRA = "full";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This screen's notifier is active only while super.onCreate runs, then the previous one
        // is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so setupViews and the first load run here.
        setContentView(R.layout.activity_geo_region);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads title and full into the fields, but the screen already set up keeps its views
        // and list.
        injectExtras_();
    }

    /**
     * A missing key keeps the default: null title leaves the toolbar title alone, and false full
     * selects TARGET mode.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey(TITLE_EXTRA)) {
            this.title = extras_.getString(TITLE_EXTRA);
        }
        if (extras_.containsKey(FULL_EXTRA)) {
            this.full = extras_.getBoolean(FULL_EXTRA);
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type at the id fails with ClassCastException where it
        // is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.searchEditText = hasViews.internalFindViewById(R.id.search_edit_text);
        // A missing id leaves the field null, and setupViews would then throw on it.
        this.recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        this.progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        this.messageText = hasViews.internalFindViewById(R.id.message_text);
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
            super(context, GeoRegionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            super(fragment.requireActivity(), GeoRegionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is tried first so it receives the chosen place. From a non-Activity
            // context the request code is dropped and no place comes back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        /**
         * true selects WIDE mode for both loading and searching.
         */
        public IntentBuilder_ full(boolean full) {
            return super.extra(FULL_EXTRA, full);
        }
    }
}
