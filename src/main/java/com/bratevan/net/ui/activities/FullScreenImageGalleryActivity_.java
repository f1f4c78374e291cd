/*
 * Fills FullScreenImageGalleryActivity's fields from the intent extras and binds its views from
 * activity_full_screen_image_gallery. Extras are read before super.onCreate, so photos, position
 * and title are set before setContentView triggers onViewChanged, which finds the toolbar, pager
 * and counter and calls setupViews. IntentBuilder_ puts the same four keys that injectExtras_
 * reads, with the photo list wrapped by Parceler on the way in and unwrapped on the way out.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import belrevia.core.utils.domain.models.Photo;
import date123.me.dating.app.R;
import java.util.List;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class FullScreenImageGalleryActivity_ extends FullScreenImageGalleryActivity implements HasViews, OnViewChangedListener {

    public static final String PHOTOS_EXTRA = "photos";
    public static final String OWNPHOTOS_EXTRA = "ownPhotos";
    /**
     * Same key as the result extra written on each page change, so a caller can read the returned
     * page with this constant.
     */
    public static final String POSITION_EXTRA = "position";
    public static final String TITLE_EXTRA = "title";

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
        // Fires onViewChanged, which runs setupViews with the extras already read.
        setContentView(R.layout.activity_full_screen_image_gallery);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras into the fields, but the pager already built is not rebuilt.
        injectExtras_();
    }

    /**
     * A missing key leaves the field at its default: null photos, false, 0 and null title. A
     * missing bundle leaves all four untouched.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey(PHOTOS_EXTRA)) {
            // Undoes the Parcels.wrap done in photos().
            this.photos = Parcels.unwrap(extras_.getParcelable(PHOTOS_EXTRA));
        }
        if (extras_.containsKey(OWNPHOTOS_EXTRA)) {
            this.ownPhotos = extras_.getBoolean(OWNPHOTOS_EXTRA);
        }
        if (extras_.containsKey(POSITION_EXTRA)) {
            this.position = extras_.getInt(POSITION_EXTRA);
        }
        if (extras_.containsKey(TITLE_EXTRA)) {
            this.title = extras_.getString(TITLE_EXTRA);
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
        // A missing id leaves the field null, and setupViews would then throw on it.
        this.viewPager = hasViews.internalFindViewById(R.id.view_pager);
        this.counterText = hasViews.internalFindViewById(R.id.counter_text);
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
            super(context, FullScreenImageGalleryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            super(fragment.requireActivity(), FullScreenImageGalleryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is tried first so its onActivityResult receives the position. From a
            // non-Activity context the request code is dropped and no result returns.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ photos(List<Photo> photos) {
            // The list goes in wrapped with Parcels.wrap, the form injectExtras_ unwraps.
            return super.extra(PHOTOS_EXTRA, Parcels.wrap(photos));
        }

        public IntentBuilder_ ownPhotos(boolean ownPhotos) {
            return super.extra(OWNPHOTOS_EXTRA, ownPhotos);
        }

        public IntentBuilder_ position(int position) {
            // A position past the list end is clamped by the pager on opening.
            return super.extra(POSITION_EXTRA, position);
        }

        public IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }
    }
}
