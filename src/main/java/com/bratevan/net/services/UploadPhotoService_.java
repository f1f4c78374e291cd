/*
 * The subclass that actually runs as the service. `IntentBuilder_` writes an action name and one
 * extra into the intent; `onHandleIntent`, on the worker thread, reads them back and calls the
 * matching method of `UploadPhotoService`. The shared constants keep the builder and the
 * dispatcher in agreement.
 */
package com.bratevan.net.services;

import android.content.Context;
import android.content.Intent;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class UploadPhotoService_ extends UploadPhotoService {

    public static final String ACTION_UPLOAD_LOCAL_PHOTO = "uploadLocalPhoto";
    public static final String ACTION_UPLOAD_PHOTO = "uploadPhoto";
    public static final String TAG_EXTRA = "tag";
    public static final String URL_EXTRA = "url";

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        String action = intent.getAction();
        // An intent with any other action, or with none, is ignored.
        if (ACTION_UPLOAD_LOCAL_PHOTO.equals(action)) {
            // A missing extra gives a null tag, which `uploadLocalPhoto` treats as not found and
            // drops.
            super.uploadLocalPhoto(intent.getStringExtra(TAG_EXTRA));
            return;
        }
        if (ACTION_UPLOAD_PHOTO.equals(action)) {
            super.uploadPhoto(intent.getStringExtra(URL_EXTRA));
        }
    }

    public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, UploadPhotoService_.class);
        }

        /**
         * Each builder method sets both the action and its one extra, so one intent carries
         * exactly one upload request.
         */
        public IntentBuilder_ uploadLocalPhoto(String tag) {
            action(ACTION_UPLOAD_LOCAL_PHOTO);
            super.extra(TAG_EXTRA, tag);
            return this;
        }

        public IntentBuilder_ uploadPhoto(String url) {
            action(ACTION_UPLOAD_PHOTO);
            super.extra(URL_EXTRA, url);
            return this;
        }
    }
}
