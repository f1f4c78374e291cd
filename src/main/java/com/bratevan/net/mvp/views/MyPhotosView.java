/*
 * Declares the calls a presenter makes on the photo-management screen: changes to the photo list,
 * upload progress and errors, edit mode, and opening the camera or gallery.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.bratevan.net.ui.views.MyPhotoItemView;

import java.util.List;

import belrevia.core.utils.domain.models.Photo;

/**
 * No method carries a strategy annotation, so every one falls under the library's default replay
 * strategy.
 */
public interface MyPhotosView extends MvpView {
    void showMessage(String message);

    void showEditInfoMessage();

    void addPhoto(Photo photo);

    void deletePhoto(Photo photo);

    void showPhotos(List<Photo> photos);

    void removePhoto(Photo photo);

    void hideProgress();

    void setEditMode(boolean editMode);

    void updatePhoto(Photo photo);

    void updateUploadProgress(Photo photo, int progress);

    void showPhotoUriError();

    void showLoadingIndicator();

    void openCamera();

    void showUploadError(MyPhotoItemView view, String message);

    void updatePhotoStatus(Photo photo, String message);

    void uploadSocialPhoto(String url);

    void onUploadComplete();

    void onRefresh();

    void onPermissionDenied();

    void openGalleryChooser();
}
