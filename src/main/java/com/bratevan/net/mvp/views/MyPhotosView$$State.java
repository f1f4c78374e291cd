/*
 * Sits between a photo-management presenter and MyPhotosView screens. It records each call as a
 * command in the mViewCommands history before passing it to every attached view. All commands use
 * AddToEndStrategy, so the history keeps each call in order. When a view attaches, Moxy replays
 * that history through each command's apply, so photo additions, deletions, status changes and
 * upload progress made while the screen was gone are reapplied in sequence. Arguments such as
 * Photo objects and MyPhotoItemView instances are held by reference inside the commands until
 * replay.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.domain.models.Photo;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.bratevan.net.ui.views.MyPhotoItemView;
import java.util.List;

/**
 * mViews holds the attached screens and mViewCommands the shared history. Both are inherited from
 * MvpViewState and used by every method below.
 */
public class MyPhotosView$$State extends MvpViewState<MyPhotosView> implements MyPhotosView {

    /**
     * Recording happens first and the early return second. Swapping them would lose messages sent
     * while no screen is attached, because nothing else stores them.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.showMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<MyPhotosView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * No argument, so the command only marks that the edit info message was requested. Each
     * request adds its own entry.
     */
    @Override
    public void showEditInfoMessage() {
        ShowEditInfoMessageCommand command = new ShowEditInfoMessageCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.showEditInfoMessage();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEditInfoMessageCommand extends ViewCommand<MyPhotosView> {
        ShowEditInfoMessageCommand() {
            super("showEditInfoMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.showEditInfoMessage();
        }
    }

    /**
     * Each added photo is its own command. Adding photos A, B and C while detached stores three
     * commands, and a reattached view receives addPhoto(A), addPhoto(B) and addPhoto(C) in that
     * order.
     */
    @Override
    public void addPhoto(Photo photo) {
        AddPhotoCommand command = new AddPhotoCommand(photo);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.addPhoto(photo);
        }
        mViewCommands.afterApply(command);
    }

    public class AddPhotoCommand extends ViewCommand<MyPhotosView> {
        /**
         * Holds the Photo reference itself. If that Photo changes after the call, the replayed
         * addPhoto passes the changed object.
         */
        public final Photo photo;

        AddPhotoCommand(Photo photo) {
            super("addPhoto", AddToEndStrategy.class);
            this.photo = photo;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.addPhoto(photo);
        }
    }

    /**
     * Deleting does not remove the earlier addPhoto command for the same photo. Both stay, so
     * replay runs the add and then the delete.
     */
    @Override
    public void deletePhoto(Photo photo) {
        DeletePhotoCommand command = new DeletePhotoCommand(photo);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.deletePhoto(photo);
        }
        mViewCommands.afterApply(command);
    }

    public class DeletePhotoCommand extends ViewCommand<MyPhotosView> {
        public final Photo photo;

        DeletePhotoCommand(Photo photo) {
            super("deletePhoto", AddToEndStrategy.class);
            this.photo = photo;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.deletePhoto(photo);
        }
    }

    /**
     * The whole list is recorded as one command. Per-photo commands issued earlier remain before
     * it, so replay runs them first and then showPhotos with this list.
     */
    @Override
    public void showPhotos(List<Photo> photos) {
        ShowPhotosCommand command = new ShowPhotosCommand(photos);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.showPhotos(photos);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowPhotosCommand extends ViewCommand<MyPhotosView> {
        /**
         * A reference to the caller's list. A null or empty list is stored and forwarded as it is.
         */
        public final List<Photo> photos;

        ShowPhotosCommand(List<Photo> photos) {
            super("showPhotos", AddToEndStrategy.class);
            this.photos = photos;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.showPhotos(photos);
        }
    }

    /**
     * removePhoto and deletePhoto are separate calls with separate tags. This class records and
     * forwards each one without relating it to the other.
     */
    @Override
    public void removePhoto(Photo photo) {
        RemovePhotoCommand command = new RemovePhotoCommand(photo);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.removePhoto(photo);
        }
        mViewCommands.afterApply(command);
    }

    public class RemovePhotoCommand extends ViewCommand<MyPhotosView> {
        public final Photo photo;

        RemovePhotoCommand(Photo photo) {
            super("removePhoto", AddToEndStrategy.class);
            this.photo = photo;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.removePhoto(photo);
        }
    }

    /**
     * Unlike in the geo screen, there is no showProgress here. showLoadingIndicator and
     * hideProgress are recorded independently and replay in call order.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<MyPhotosView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * The boolean is captured per call. Turning edit mode on and then off keeps two commands, and
     * replay ends on setEditMode(false).
     */
    @Override
    public void setEditMode(boolean editMode) {
        SetEditModeCommand command = new SetEditModeCommand(editMode);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.setEditMode(editMode);
        }
        mViewCommands.afterApply(command);
    }

    public class SetEditModeCommand extends ViewCommand<MyPhotosView> {
        public final boolean editMode;

        SetEditModeCommand(boolean editMode) {
            super("setEditMode", AddToEndStrategy.class);
            this.editMode = editMode;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.setEditMode(editMode);
        }
    }

    /**
     * An update is appended, not merged into the earlier addPhoto. On replay the view receives the
     * add first and the update after it.
     */
    @Override
    public void updatePhoto(Photo photo) {
        UpdatePhotoCommand command = new UpdatePhotoCommand(photo);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.updatePhoto(photo);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdatePhotoCommand extends ViewCommand<MyPhotosView> {
        public final Photo photo;

        UpdatePhotoCommand(Photo photo) {
            super("updatePhoto", AddToEndStrategy.class);
            this.photo = photo;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.updatePhoto(photo);
        }
    }

    /**
     * Every progress report becomes a stored command. For one photo reported at 10, 50 and 100,
     * all three stay in the history, and a reattached view receives the three updates in that
     * order. progress is forwarded with no range check.
     */
    @Override
    public void updateUploadProgress(Photo photo, int progress) {
        UpdateUploadProgressCommand command = new UpdateUploadProgressCommand(photo, progress);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.updateUploadProgress(photo, progress);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateUploadProgressCommand extends ViewCommand<MyPhotosView> {
        public final Photo photo;
        /**
         * A primitive int copied into the command when it is built, unlike photo, which is a
         * shared reference.
         */
        public final int progress;

        UpdateUploadProgressCommand(Photo photo, int progress) {
            super("updateUploadProgress", AddToEndStrategy.class);
            this.photo = photo;
            this.progress = progress;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.updateUploadProgress(photo, progress);
        }
    }

    /**
     * Recorded with no details, so replay can only repeat that the error occurred.
     */
    @Override
    public void showPhotoUriError() {
        ShowPhotoUriErrorCommand command = new ShowPhotoUriErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.showPhotoUriError();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowPhotoUriErrorCommand extends ViewCommand<MyPhotosView> {
        ShowPhotoUriErrorCommand() {
            super("showPhotoUriError", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.showPhotoUriError();
        }
    }

    /**
     * The call order between this and hideProgress is what decides which one replay runs last.
     */
    @Override
    public void showLoadingIndicator() {
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.showLoadingIndicator();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<MyPhotosView> {
        ShowLoadingIndicatorCommand() {
            super("showLoadingIndicator", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.showLoadingIndicator();
        }
    }

    /**
     * Opening the camera is an action, yet it is kept in the history with AddToEndStrategy. A view
     * attaching after the call receives openCamera during replay as well.
     */
    @Override
    public void openCamera() {
        OpenCameraCommand command = new OpenCameraCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.openCamera();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenCameraCommand extends ViewCommand<MyPhotosView> {
        OpenCameraCommand() {
            super("openCamera", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.openCamera();
        }
    }

    /**
     * The command holds the MyPhotoItemView that was passed in. The replayed call gets that same
     * item view object, even when the screen that attaches is a new one.
     */
    @Override
    public void showUploadError(MyPhotoItemView view, String message) {
        ShowUploadErrorCommand command = new ShowUploadErrorCommand(view, message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.showUploadError(view, message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowUploadErrorCommand extends ViewCommand<MyPhotosView> {
        public final MyPhotoItemView view;
        public final String message;

        ShowUploadErrorCommand(MyPhotoItemView view, String message) {
            super("showUploadError", AddToEndStrategy.class);
            this.view = view;
            this.message = message;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.showUploadError(view, message);
        }
    }

    /**
     * photo and message are kept together, so the status text replays with the photo it belonged
     * to.
     */
    @Override
    public void updatePhotoStatus(Photo photo, String message) {
        UpdatePhotoStatusCommand command = new UpdatePhotoStatusCommand(photo, message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.updatePhotoStatus(photo, message);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdatePhotoStatusCommand extends ViewCommand<MyPhotosView> {
        public final Photo photo;
        public final String message;

        UpdatePhotoStatusCommand(Photo photo, String message) {
            super("updatePhotoStatus", AddToEndStrategy.class);
            this.photo = photo;
            this.message = message;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.updatePhotoStatus(photo, message);
        }
    }

    /**
     * The url string is stored unchanged. A view attaching later receives the upload request with
     * the same url.
     */
    @Override
    public void uploadSocialPhoto(String url) {
        UploadSocialPhotoCommand command = new UploadSocialPhotoCommand(url);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.uploadSocialPhoto(url);
        }
        mViewCommands.afterApply(command);
    }

    public class UploadSocialPhotoCommand extends ViewCommand<MyPhotosView> {
        public final String url;

        UploadSocialPhotoCommand(String url) {
            super("uploadSocialPhoto", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.uploadSocialPhoto(url);
        }
    }

    /**
     * Comes after the per-photo progress commands in the history. Replay delivers the progress
     * updates first and then this completion.
     */
    @Override
    public void onUploadComplete() {
        OnUploadCompleteCommand command = new OnUploadCompleteCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.onUploadComplete();
        }
        mViewCommands.afterApply(command);
    }

    public class OnUploadCompleteCommand extends ViewCommand<MyPhotosView> {
        OnUploadCompleteCommand() {
            super("onUploadComplete", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.onUploadComplete();
        }
    }

    /**
     * Stored like any other call. A refresh requested while detached reaches the next view that
     * attaches.
     */
    @Override
    public void onRefresh() {
        OnRefreshCommand command = new OnRefreshCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.onRefresh();
        }
        mViewCommands.afterApply(command);
    }

    public class OnRefreshCommand extends ViewCommand<MyPhotosView> {
        OnRefreshCommand() {
            super("onRefresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.onRefresh();
        }
    }

    /**
     * Recorded even when no view is attached, so the denial is reported to the next view that
     * attaches.
     */
    @Override
    public void onPermissionDenied() {
        OnPermissionDeniedCommand command = new OnPermissionDeniedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.onPermissionDenied();
        }
        mViewCommands.afterApply(command);
    }

    public class OnPermissionDeniedCommand extends ViewCommand<MyPhotosView> {
        OnPermissionDeniedCommand() {
            super("onPermissionDenied", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.onPermissionDenied();
        }
    }

    /**
     * Like openCamera, this stays in the history after delivery, so later attachments receive it
     * again during replay.
     */
    @Override
    public void openGalleryChooser() {
        OpenGalleryChooserCommand command = new OpenGalleryChooserCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyPhotosView attachedView : mViews) {
            attachedView.openGalleryChooser();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenGalleryChooserCommand extends ViewCommand<MyPhotosView> {
        OpenGalleryChooserCommand() {
            super("openGalleryChooser", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyPhotosView mvpView) {
            mvpView.openGalleryChooser();
        }
    }
}
