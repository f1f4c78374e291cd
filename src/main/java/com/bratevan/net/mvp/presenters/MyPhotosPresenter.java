/*
 * Manages the user's own photo grid: showing stored photos, reordering, deleting, and reflecting
 * upload progress. Photos are read from the user command, not fetched. They are shown on
 * construction and again whenever profile-update news arrives. Upload events from the default
 * EventBus are delivered on the main thread and mapped to a view update for each stage. The
 * constructor registers for them, and onDestroy unregisters, disposes the news subscription and
 * then runs the base teardown. Reorder and delete requests go to the server, and on success the
 * user command is updated so its stored photos match.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.UploadPhotoEvent;
import com.bratevan.net.mvp.views.MyPhotosView;
import com.bratevan.net.services.UploadPhotoService;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.MyPhotoItemModel;
import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.helpers.RestHelper;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.my_profile.photo.DeletePhotoModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectViewState
public class MyPhotosPresenter extends ParentMvpPresenter<MyPhotosView> {

    private Disposable newsSubscription;

    public MyPhotosPresenter(GlobalNewsDataSource globalNewsDataSource, SchedulersProvider schedulersProvider) {

        newsSubscription = globalNewsDataSource
                .observeNews()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe((globalNews) -> onGlobalNews(globalNews));

        loadPhotos();

        EventBus.getDefault().register(this);
    }

    /**
     * hideProgress runs for every reply. Only "success" removes the photo from the stored user
     * data, together with the returned user, and from the view.
     */
    private void onPhotoDeleted(Photo photo, DeletePhotoModel response) {

        getViewState().hideProgress();

        switch (response.getAlertCode()) {
            case "success":
                BrateVanApplication.getUserCommand().deletePhoto(photo, response.getUser());
                getViewState().removePhoto(photo);
                break;
        }

    }

    private static void logError(Throwable e) {
        e.printStackTrace();
    }

    private void onGlobalNews(GlobalNewsDataSource.GlobalNews globalNews) {
        if (globalNews instanceof UpdatedMyProfileDataNews) {
            loadPhotos();
        }
    }

    /**
     * photos is the filtered list built in savePhotoOrder, so the stored order holds only photos
     * that had a positive id.
     */
    private void onPhotoOrderSaved(ArrayList photos, MessageServerModel response){
        getViewState().hideProgress();

        switch (response.getAlertCode()) {
            case "success":
                BrateVanApplication.getUserCommand().setPhotosOrder(photos);
                break;
        }
    }

    /**
     * Errors from saving the order are dropped: nothing is printed and the progress is left as it
     * is.
     */
    private static void ignoreError(Throwable e){}



    /**
     * Switches edit mode to isWorks; switching it on first shows the drag hint.
     */
    public void setLoadingState(boolean isWorks) {
        if (isWorks) {
            getViewState().showEditInfoMessage();
        }
        getViewState().setEditMode(isWorks);
    }

    /**
     * No request is made; the view gets whatever the user command currently holds.
     */
    public void loadPhotos() {
        getViewState().showPhotos(userCommand.getMyPhotos());
    }

    public void uploadPhoto(Photo photo) {
        UploadPhotoService.startUpload(photo);
    }

    public void savePhotoOrder(List photos) {

        List ids = new ArrayList();
        ArrayList photosForWork = new ArrayList();

        // Null entries and photos with a null, zero or negative id are skipped. For ids 7, null
        // and 3, the server gets ["7","3"] in that order, and the stored order gets the same two
        // photos.
        for (Photo photo : (List<Photo>) photos) {
            if(photo != null && photo.getPhotoId() != null && photo.getPhotoId() > 0){
                ids.add(String.valueOf(photo.getPhotoId()));
                photosForWork.add(photo);
            }
        }

        // RestHelper turns the id strings into indexed parameters under the "photo_order" key.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(),
                restService.updateOrder(RestHelper.buildIndexedParams("photo_order", ids))))
                .subscribe(
                        (response) -> onPhotoOrderSaved(photosForWork, (MessageServerModel) response),
                        (e) -> ignoreError((Throwable) e)
                );
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, whichever thread posts them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUploadingPhoto(UploadPhotoEvent event) {

        switch (event.getType()) {
            case ADD:
                getViewState().addPhoto(event.getPhoto());
                break;
            case UPDATE:
                getViewState().updateUploadProgress(event.getPhoto(), event.getPosition());
                break;

            case DONE:
                getViewState().updatePhoto(event.getPhoto());
                break;

            case REMOVE:
                getViewState().deletePhoto(event.getPhoto());
                break;

            // A failed upload stays in the view, with its status set to null.
            case ERROR:
                getViewState().updatePhotoStatus(event.getPhoto(), null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        newsSubscription.dispose();
        super.onDestroy();
    }

    /**
     * Opens the gallery chooser.
     */
    public void showEmptyState() {
        getViewState().openGalleryChooser();
    }

    /**
     * Opens the camera.
     */
    public void hideEmptyState() {
        getViewState().openCamera();
    }

    public void showMessage(String message) {
        getViewState().showMessage(message);
    }

    /**
     * Error messages follow the same path as plain messages.
     */
    public void showErrorMessage(String message) {
        showMessage(message);
    }

    /**
     * Each element is cast to String and shown in list order.
     */
    public void showMessages(List messages) {
        for (Object message : messages) {
            showMessage((String) message);
        }
    }

    public void deletePhoto(final Photo photo) {

        // A photo in the error view type is removed from the view only, with no server request.
        if(photo.getViewType() == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR){
            getViewState().removePhoto(photo);
        } else {
            // No progress is shown here, yet both the result and the error path hide it. On
            // failure the error's message is shown to the user.
            RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.deletePhoto(photo.getPhotoId())))
                    .subscribe(
                            (response) -> onPhotoDeleted(photo, (DeletePhotoModel) response),
                            (e) -> {
                                logError((Throwable) e);
                                getViewState().hideProgress();
                                showErrorMessage(((Throwable) e).getMessage());
                            });
        }


    }
}
