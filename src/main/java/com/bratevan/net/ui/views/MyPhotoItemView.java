/*
 * Sets the look of a single photo cell from the photo's view type and flags, and sends delete and
 * main-photo events to a listener. bind stores the photo and listener, loads the image, and sets
 * every overlay's visibility from four derived states. setControlsEnabled then locks the buttons
 * while a delete is pending. The click handlers cancelUpload, deletePhoto and showReport rely on
 * the state bind stored.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import belrevia.core.utils.domain.models.MyPhotoItemModel;
import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import org.androidannotations.annotations.EViewGroup;

/**
 * One cell of the own-photos grid. The overlays follow the photo's view type: moderation for a
 * photo not yet approved, loading while it uploads, error when the upload failed, dots while it
 * is being deleted.
 */
@EViewGroup
public class MyPhotoItemView extends RelativeLayout {

    RelativeLayout rootLayout;
    AppCompatImageView photoImage;
    View overlayModeration;
    View overlayLoading;
    View overlayError;
    View dotLayout;
    View overlaySelected;
    MagicProgressCircle magicProgressCircle;
    ImageView cancelUploadImage;
    TextView numberPhotoText;
    ImageView deletePhotoImage;

    /**
     * Stored together with the listener by bind. Because bind reads the photo straight away, a
     * non-null listener means a photo is present for the handlers below.
     */
    private Photo photo;
    private OnEventsPhotoItem onEventsPhotoItem;

    public interface OnEventsPhotoItem {
        void onDeletePhotoClick(MyPhotoItemView view);

        void onSetMainPhoto(MyPhotoItemView view);
    }

    public MyPhotoItemView(Context context) {
        super(context);
    }

    public void bind(Photo photo, int position, boolean editMode, OnEventsPhotoItem onEventsPhotoItem) {
        this.photo = photo;
        this.onEventsPhotoItem = onEventsPhotoItem;

        MyPhotoItemModel.MyPhotoItemType type = photo.getViewType();
        // A photo still on the device is shown from its URI; any other photo loads its thumbnail
        // from its URL.
        if (photo.isLocal()) {
            photoImage.setImageURI(photo.getUri());
        } else {
            ImageViewExtKt.loadImage(photoImage, photo.getThumbUrl());
        }

        boolean uploading = type == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_PROGRESS;
        boolean error = type == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR;
        // A photo counts as deleting either through its view type or through its own deleting
        // flag, whichever is set.
        boolean deleting = type == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_DOT || photo.isDeleting();
        boolean onModeration = type == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT;

        overlayLoading.setVisibility(uploading ? VISIBLE : GONE);
        magicProgressCircle.setVisibility(uploading ? VISIBLE : GONE);
        // Cancel stays visible after a failure too, so an errored upload can still be removed.
        cancelUploadImage.setVisibility(uploading || error ? VISIBLE : GONE);
        overlayError.setVisibility(error ? VISIBLE : GONE);
        dotLayout.setVisibility(deleting ? VISIBLE : GONE);
        // The deleting state hides the moderation badge, so the dots are never drawn on top of it.
        overlayModeration.setVisibility(onModeration && !deleting ? VISIBLE : GONE);
        overlaySelected.setVisibility(photo.isSelectedAvatar() ? VISIBLE : GONE);
        // Delete is offered only in edit mode and never during an upload or a pending delete.
        deletePhotoImage.setVisibility(editMode && !uploading && !deleting ? VISIBLE : GONE);

        overlayError.setOnClickListener(error ? v -> {
            if (this.onEventsPhotoItem != null) this.onEventsPhotoItem.onSetMainPhoto(this);
        } : null);

        // The position starts at zero while the shown number starts at one: position 0 is labelled
        // "1".
        setNumberPhoto(position + 1);
        numberPhotoText.setVisibility(editMode ? VISIBLE : GONE);
        // This call runs after the visibilities above. For a deleting photo it disables both
        // buttons, and the dots are already showing.
        setControlsEnabled(!deleting);
    }

    public void setNumberPhoto(int number) {
        numberPhotoText.setText(String.valueOf(number));
    }

    public void setControlsEnabled(boolean enabled) {
        deletePhotoImage.setEnabled(enabled);
        cancelUploadImage.setEnabled(enabled);
        // Disabling also shows the dots. Enabling does not hide them, so they stay until the next
        // bind decides.
        if (!enabled) {
            dotLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * A failed or running upload is dropped the same way as a delete: items in the error state
     * go without a confirmation.
     */
    void cancelUpload() {
        if (onEventsPhotoItem != null) {
            // The view type is changed before the callback so the listener already sees this item
            // in the error state.
            photo.viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR;
            onEventsPhotoItem.onDeletePhotoClick(this);
        }
    }

    void showReport() {
        // Only a non-empty message produces a toast; otherwise the tap does nothing.
        if (photo != null && photo.getMessage() != null && !photo.getMessage().isEmpty()) {
            Toast.makeText(getContext(), photo.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Without a listener the tap is ignored, for example when bind was given null.
     */
    void deletePhoto() {
        if (onEventsPhotoItem != null) {
            onEventsPhotoItem.onDeletePhotoClick(this);
        }
    }
}
