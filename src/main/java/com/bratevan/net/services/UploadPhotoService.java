/*
 * `startUpload` runs on the caller's thread. It marks the photo as uploading, puts it in the
 * shared map under its tag and starts the generated service with that tag. `uploadLocalPhoto` then
 * runs on the worker thread: it looks the photo up by tag and streams the file with progress
 * events. On success it drops the photo from the map and fills in the server's data; otherwise it
 * marks the photo as an error. `uploadPhoto` adds a photo by url and neither reads nor writes the
 * map. A success on either path sends `NeedUpdateMyProfileDataNews` so the profile reloads.
 */
package com.bratevan.net.services;

import android.app.IntentService;
import android.content.Intent;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.UploadPhotoEvent;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import belrevia.core.utils.domain.models.MyPhotoItemModel;
import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.rest.ProgressRequestBody;
import belrevia.core.utils.rest.RestService;
import belrevia.core.utils.rest.models.my_profile.photo.AddPhotoModel;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.ServiceAction;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Uploads photos one after another on the service's worker thread. Local photos stay in
 * uploadingPhotos until the server answers, so the photo grid can show them while they upload;
 * each step is posted as an UploadPhotoEvent.
 */
@EIntentService
public class UploadPhotoService extends IntentService {

    /**
     * The map keeps insertion order, so pending photos stay in the order they were queued. It is
     * synchronized because `startUpload` writes from the caller's thread while the worker reads
     * and removes. Iterating it still needs a lock on the map itself.
     */
    private static final Map<String, Photo> uploadingPhotos = Collections.synchronizedMap(new LinkedHashMap<>());

    public UploadPhotoService() {
        super("UploadPhotoService");
    }

    /**
     * Returns the live map, not a copy, so readers see removals as they happen.
     */
    public static Map<String, Photo> getUploadingPhotos() {
        return uploadingPhotos;
    }

    /**
     * Queues a local photo; a photo that failed before is queued again under its old key.
     */
    public static void startUpload(Photo photo) {
        // Only a photo without a tag gets a new random one. A retried photo keeps its tag, so
        // `put` replaces its entry instead of adding a second one.
        if (photo.getTag() == null) {
            photo.setTag(UUID.randomUUID().toString());
        }
        photo.viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_PROGRESS;
        photo.setProgress(0F);
        uploadingPhotos.put(photo.getTag(), photo);
        // Posted before the service starts, so the grid can show the photo at 0% right away.
        EventBus.getDefault().post(new UploadPhotoEvent(photo));
        UploadPhotoService_.intent(BrateVanApplication.getInstance()).uploadLocalPhoto(photo.getTag()).start();
    }

    /**
     * Left empty here; the generated subclass overrides it and dispatches on the intent's action.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @ServiceAction
    void uploadLocalPhoto(String tag) {
        Photo photo = uploadingPhotos.get(tag);
        // A tag that is no longer in the map, for example for a photo that already finished, is
        // dropped without any event.
        if (photo == null) {
            return;
        }
        try {
            // The uri is turned back into a string and used as a file path. This matches photos
            // built from `Uri.parse(path)`, as in `AddAvatarFragment`.
            File file = new File(String.valueOf(photo.uri));
            // Called on the upload thread as the body is written. Each call stores the percentage
            // on the photo and posts it.
            ProgressRequestBody body = new ProgressRequestBody(file, "image/jpeg", percentage -> {
                photo.setProgress(percentage);
                EventBus.getDefault().post(new UploadPhotoEvent(photo, percentage));
            });
            Response<AddPhotoModel> response = RestService.getInstance(this).addPhoto(body).execute();
            AddPhotoModel result = response.body();
            // Success needs all three conditions: a body, an `alertCode` of exactly `"success"`,
            // and a non-null photo id. For example, `"success"` without an id still goes to
            // `failed`.
            if (result != null && "success".equals(result.getAlertCode()) && result.getPhotoId() != null) {
                // The photo is removed before it is filled in and the done event is posted, so a
                // subscriber reacting to that event no longer finds it in the map.
                uploadingPhotos.remove(tag);
                photo.setData(result.getPhotoId(), result.getThumb120x180(), result.getThumb250x250(), result.getPhoto());
                EventBus.getDefault().post(new UploadPhotoEvent(photo, true));
                BrateVanApplication.getInstance().getGlobalNewsDataSource().sendNews(new NeedUpdateMyProfileDataNews(true));
            } else {
                // `failed` leaves the photo in the map, so `startUpload` can queue it again under
                // the same tag.
                failed(photo, result != null ? result.getAlertMessage() : null);
            }
        } catch (Exception e) {
            // Any exception, such as a missing file or a network error, ends in the error state
            // with no message.
            failed(photo, null);
        }
    }

    /**
     * Adds a photo the server fetches itself, such as one picked from a social network.
     */
    @ServiceAction
    void uploadPhoto(String url) {
        try {
            Response<AddPhotoModel> response = RestService.getInstance(this)
                    .addUrlPhoto(url, UUID.randomUUID().toString(), null, null).execute();
            AddPhotoModel result = response.body();
            // There is no progress and no map entry here. A failure posts nothing, and the news is
            // sent only on success.
            if (result != null && "success".equals(result.getAlertCode())) {
                BrateVanApplication.getInstance().getGlobalNewsDataSource().sendNews(new NeedUpdateMyProfileDataNews(true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void failed(Photo photo, String message) {
        photo.viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR;
        // A null message keeps whatever message the photo already carried.
        if (message != null) {
            photo.setMessage(message);
        }
        EventBus.getDefault().post(new UploadPhotoEvent(photo, UploadPhotoEvent.TypeEvent.ERROR));
    }
}
