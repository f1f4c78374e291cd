/*
 * Shows the user's own photos in a three-column grid. New photos can come from the camera, the
 * device gallery, a social network or the avatar screen, and photos can be deleted or dragged into
 * a new order while in edit mode. The presenter drives the screen through the MyPhotosView
 * callbacks, and grid items report taps back through OnEventsPhotoItem; the binder sets the
 * presenter from createPresenter. Views and the adapter are assigned by MyPhotosFragment_, which
 * also routes activity results by request codes 2 to 5 to the on...Result methods. Permission
 * requests use code 0 for the camera and 1 for storage. editMode and showPermissionRationale carry
 * state between the toolbar, the drag helper and the permission flow.
 */
package com.bratevan.net.ui.fragments.main;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.LongSparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.MyPhotosAdapter;
import com.bratevan.net.mvp.presenters.MyPhotosPresenter;
import com.bratevan.net.mvp.views.MyPhotosView;
import com.bratevan.net.presentation.main.MainActivityFragmentBase;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.services.UploadPhotoService;
import com.bratevan.net.services.UploadPhotoService_;
import com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity_;
import com.bratevan.net.ui.activities.ChangeAvatarActivity_;
import com.bratevan.net.ui.activities.FullScreenImageGalleryActivity_;
import com.bratevan.net.ui.activities.PermissionsFragment;
import com.bratevan.net.ui.views.MyPhotoItemView;
import com.bratevan.net.utils.helpers.FileHelper;
import com.bratevan.net.utils.helpers.ImageHelper;
import com.bratevan.net.utils.helpers.PermissionHelper;

import belrevia.core.utils.domain.models.MyPhotoItemModel;
import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.CustomToolbarView;

import date123.me.dating.app.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;

/**
 * MyPhotosFragment_ fills every view and helper field below, so code here relies on them being set
 * once the view exists.
 */
@EFragment
public class MyPhotosFragment extends MainActivityFragmentBase implements MyPhotosView,
        MyPhotoItemView.OnEventsPhotoItem {

    ImageHelper imageHelper;

    /**
     * Backs the grid. Drag moves change its getItems list directly, and that same list is sent to
     * the presenter as the photo order.
     */
    MyPhotosAdapter adapter;

    /**
     * These four views are found by id in MyPhotosFragment_.onViewChanged and set back to null in
     * onDestroyView.
     */
    CustomToolbarView toolbar;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    FloatingActionButton addPhotoButton;

    /**
     * Created on the first showPhotos call and kept afterwards. The null check in
     * setupItemTouchHelper stops later reloads from attaching a second helper.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Absolute path of the temp file given to the camera in openCamera, read back in
     * onCameraResult.
     */
    private String photoPath;

    /**
     * First item of the toolbar menu, used as the edit toggle. It stays null if it was never
     * found, which is why setEditMode checks it.
     */
    MenuItem editMenuItem;

    MyPhotosPresenter presenter;

    /**
     * Mirrors the presenter's last setEditMode call. The toolbar toggle, showPhotos, item taps and
     * the drag flags all read it.
     */
    private boolean editMode;

    /**
     * Negation of shouldShowRequestPermissionRationale taken just before each request. The denial
     * branch of onRequestPermissionsResult reads it and clears it after one redirect.
     */
    private boolean showPermissionRationale;

    /**
     * Each call makes a new empty file whose name starts with image_capture and ends with .jpg, in
     * the app's external pictures directory. The camera writes into it through EXTRA_OUTPUT.
     */
    private File createImageFile() throws IOException {
        return File.createTempFile("image_capture", ".jpg",
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Takes the view only so it fits the snackbar action lambda; the view itself is not used.
     */
    private static void dismissSnackbar(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    /**
     * Runs from MyPhotosFragment_.onViewChanged after the views are found. The menu must be
     * inflated before item 0 can be read, and the fragment registers as the adapter's item event
     * receiver.
     */
    void setupViews() {
        setupEmptyToolbar();

        toolbar.inflateMenu(R.menu.main_my_photo_menu);

        if (toolbar.getMenu() != null && toolbar.getMenu().getItem(0) != null) {
            editMenuItem = toolbar.getMenu().getItem(0);
            editMenuItem.setOnMenuItemClickListener(this::onEditMenuClicked);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on its content, so item inserts
        // and removals need no full relayout of the list view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnEventsPhotoItem(this);
    }

    /**
     * Builds the source menu with keys 0 to 4, matching the cases in onListMenuItemSelected, which
     * switches on the item id. Key 3 (avatar gallery) is added only when a main photo exists and
     * is an avatar, so the list has four or five entries.
     */
    void showPhotoSourceDialog() {
        // The anonymous subclass fills the map in its initializer. getString and the user data are
        // therefore read when each dialog is built.
        final LongSparseArray<String> items = new LongSparseArray<String>() {
            {
                put(0L, getString(R.string.my_photo_buttons_take_photo));
                put(1L, getString(R.string.my_photo_buttons_choose_from_gallery));
                put(2L, getString(R.string.my_photo_buttons_choose_from_facebook));
                if (getUserCommand().getUserData().getMainPhoto() != null && getUserCommand().getUserData().getMainPhoto().isAvatar()) {
                    put(3L, getString(R.string.my_photo_buttons_choose_from_avatars_gallery));
                }
                put(4L, getString(R.string.my_photo_buttons_close_choose_photo_dialog));
            }
        };

        final ListMenuDialogFragment listMenuDialogFragment =
                ListMenuDialogFragment_.builder().build();
        listMenuDialogFragment.show(getChildFragmentManager(), "LIST_MENU_DIALOG");
        listMenuDialogFragment.setTitle(
                getString(getUserCommand().isMale()
                        ? R.string.my_photo_dialogs_upload_select_titles_additional_info_male
                        : R.string.my_photo_dialogs_upload_select_titles_additional_info_female));
        listMenuDialogFragment.setAdapterItems(items);
        // The dialog itself is passed along so the handler can dismiss it after acting on the
        // choice.
        listMenuDialogFragment.setItemClickListener((parent, view, position, id) ->
                onListMenuItemSelected(listMenuDialogFragment, parent, view, position, id));
    }

    /**
     * Asks the presenter for the opposite of the current flag through setLoadingState. editMode
     * itself only changes when the presenter calls setEditMode back. Returning false leaves the
     * click unconsumed.
     */
    private boolean onEditMenuClicked(MenuItem item) {
        presenter.setLoadingState(!editMode);
        return false;
    }

    /**
     * dismiss runs after every choice, whichever branch was taken, including key 4.
     */
    private void onListMenuItemSelected(ListMenuDialogFragment listMenuDialogFragment, AdapterView parent, View view, int position, long id) {
        // Ids 0 to 3 start the camera, gallery, social network and avatar flows. Id 4 and any
        // unknown id match no case.
        switch ((int) id) {
            case 0:
                // Does not launch the camera directly. checkCameraPermission either requests
                // CAMERA or hands off to the presenter.
                checkCameraPermission();
                break;

            case 1:
                openGallery();
                break;

            case 2:
                // Started without a request code, so nothing comes back through onActivityResult
                // for this choice.
                AddSocialNetworkPhotoActivity_.intent(this).start();
                break;

            case 3:
                // Request code 5 sends the result to onAvatarChanged through
                // MyPhotosFragment_.onActivityResult.
                ChangeAvatarActivity_.intent(this).startForResult(5);
                break;
        }
        listMenuDialogFragment.dismiss();
    }

    /**
     * Request code 2. The intent data is not read because the camera wrote into the file at
     * photoPath.
     */
    void onCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            upload(photoPath);
        }
    }

    /**
     * Request code 3, a single pick. FileHelper turns the content Uri into a file path before the
     * upload.
     */
    void onGalleryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            upload(FileHelper.getFilePathFromUri(getActivity(), data.getData()));
        }
    }

    /**
     * Request code 4, from openGalleryChooser with multiple selection allowed. When ClipData is
     * null the single Uri in getData is used; otherwise each ClipData item is uploaded separately,
     * so three selected images make three upload calls.
     */
    void onGalleryMultiResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ClipData clipData = data.getClipData();
            if (clipData == null) {
                upload(FileHelper.getFilePathFromUri(getActivity(), data.getData()));
            } else {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    upload(FileHelper.getFilePathFromUri(getActivity(), clipData.getItemAt(i).getUri()));
                }
            }
        }
    }

    /**
     * Hands a picked or taken image file to the upload, as a local photo of the grid.
     */
    private void upload(String path) {
        presenter.uploadPhoto(new Photo(Uri.parse(path), null));
    }

    /**
     * Request code 5. Only a successful result shows the confirmation, anchored on the add button
     * for 4000 ms unless OK dismisses it sooner.
     */
    void onAvatarChanged(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            Snackbar snackbar = Snackbar.make(addPhotoButton, R.string.my_photo_alert_avatar_changed_success, 4000);
            snackbar.setAction(R.string.ok, v -> dismissSnackbar(snackbar, v));
            snackbar.show();
        }
    }

    /**
     * If CAMERA is already granted, the presenter is told through hideEmptyState. Otherwise the
     * rationale flag is captured and request code 0 is sent, answered in
     * onRequestPermissionsResult.
     */
    void checkCameraPermission() {

        if (PermissionHelper.hasCameraPermission(getActivity())) {
            presenter.hideEmptyState();
        } else {
            // Read before the system dialog appears. For example, on a permission never requested
            // before, the call returns false, so the flag becomes true.
            showPermissionRationale = !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    /**
     * Same pattern as the camera check with request code 1. The permission depends on the Android
     * version: READ_MEDIA_IMAGES from TIRAMISU on, READ_EXTERNAL_STORAGE below it.
     */
    void openGallery() {
        if (PermissionHelper.hasStoragePermission(getActivity())) {
            presenter.showEmptyState();
        } else {
            String[] permissions = new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE};
            showPermissionRationale = !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0]);
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEditInfoMessage() {
        Toast.makeText(requireActivity(),
                getUserCommand().isMale()
                        ? R.string.my_photo_edit_info_message_m
                        : R.string.my_photo_edit_info_message_f,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void addPhoto(Photo photo) {
        adapter.addItem(photo);
    }

    @Override
    public void deletePhoto(Photo photo) {
        adapter.removeItem(photo);
    }

    /**
     * Rebuilds the grid with the given photos first, then the uploads still held by
     * UploadPhotoService, so uploads in progress survive a reload and appear after the saved
     * photos. When edit mode was on, setLoadingState(true) asks the presenter to reapply it.
     */
    @Override
    public void showPhotos(List<Photo> photos) {
        adapter.clear();
        adapter.addItems(photos);
        // The service map's values are copied into a new list before they reach the adapter.
        adapter.addItems(new ArrayList<>(UploadPhotoService.getUploadingPhotos().values()));
        if (editMode) presenter.setLoadingState(true);
        setupItemTouchHelper();
    }

    @Override
    public void removePhoto(Photo photo) {
        int position = adapter.indexOf(photo);
        adapter.removeAt(position);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The only place editMode changes. It hides the add button while editing, switches the
     * adapter's item controls and relabels the menu item between done and change. getMovementFlags
     * reads the same flag, so dragging works only after this runs with true.
     */
    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (this.editMode) {
            addPhotoButton.hide();
        } else {
            addPhotoButton.show();
        }
        adapter.setEditMode(this.editMode);
        if (editMenuItem != null)
            editMenuItem.setTitle(this.editMode ? R.string.done : R.string.change);
    }

    @Override
    public void updatePhoto(Photo photo) {
        int index = adapter.findPosition(photo);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * The progress argument is not read here; only the matching item is redrawn. A photo not found
     * in the grid (negative position) is ignored.
     */
    @Override
    public void updateUploadProgress(Photo photo, int progress) {
        int index = adapter.findPosition(photo);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showPhotoUriError() {
        Toast.makeText(requireActivity(), R.string.error_photo_uri_null, Toast.LENGTH_SHORT).show();
    }

    /**
     * The bar appears only when the grid already has items. With a null or empty item list the
     * call does nothing.
     */
    @Override
    public void showLoadingIndicator() {
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the target file first and records its path for onCameraResult. If creating it
     * throws, the stack trace is printed and no camera starts. From Android N on, a FileProvider
     * content Uri is used, since file Uris cannot be shared with other apps there; older versions
     * get a plain file Uri. The result arrives with request code 2.
     */
    @Override
    public void openCamera() {

        File imageFile = null;
        try {
            imageFile = createImageFile();
            photoPath = imageFile.getAbsolutePath();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        if (imageFile != null) {
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                fileUri = FileProvider
                        .getUriForFile(getContext(),
                                getString(R.string.capture_image_file_provider),
                                imageFile);
            } else {
                fileUri = Uri.fromFile(imageFile);
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            startActivityForResult(cameraIntent, 2);
        }
    }

    @Override
    public void showUploadError(final MyPhotoItemView view, String message) {

        // onPositive looks up the item's position from its view when the button is pressed, so
        // moves made while the dialog was open are respected. It then passes the photo's getPhoto
        // value to showErrorMessage and removes the item. onNegative does nothing.
        DialogHelper.createChoiceDialog(requireContext(),
                message,
                R.string.ok,
                R.string.retry,
                true,
                new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void onPositive(DialogInterface dialog) {
                        int position = recyclerView.getChildAdapterPosition(view);
                        Photo photo = adapter.getItem(position);
                        presenter.showErrorMessage(photo.getPhoto());
                        adapter.removeAt(position);
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                    }
                }).show();
    }

    @Override
    public void updatePhotoStatus(Photo photo, String message) {
        if (adapter.findPosition(photo) >= 0) {
            adapter.notifyItemChanged(adapter.findPosition(photo));
        }
    }

    @Override
    public void uploadSocialPhoto(String url) {
        // Uses the application as the context for starting UploadPhotoService with the photo URL.
        UploadPhotoService_.intent(getActivity().getApplication()).uploadPhoto(url).start();
    }

    @Override
    public void onUploadComplete() {
    }

    /**
     * Items in the error state are removed at once; other photos need confirmation first. On
     * confirmation the photo becomes VIEW_TYPE_DOT and its controls are disabled before the
     * presenter deletes it, so the item cannot be tapped again while the deletion runs.
     */
    @Override
    public void onDeletePhotoClick(final MyPhotoItemView view) {

        // The position is taken from the view at tap time, because items can shift after drags or
        // removals.
        final Photo photo = adapter.getItem(recyclerView.getChildAdapterPosition(view));

        if (photo.getViewType() == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR) {
            presenter.deletePhoto(photo);
        } else {
            DialogHelper.createChoiceDialog(requireContext(),
                    getString(getUserCommand().isMale()
                            ? R.string.my_photo_confirm_delete_photo_m
                            : R.string.my_photo_confirm_delete_photo_f
                    ),
                    R.string.no,
                    R.string.yes,
                    true,
                    new DialogHelper.CallbackAlertDialog() {

                        @Override
                        public void onPositive(DialogInterface dialog) {
                            photo.viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_DOT;
                            view.setControlsEnabled(false);
                            presenter.deletePhoto(photo);
                        }

                        @Override
                        public void onNegative(DialogInterface dialog) {
                        }
                    }).show();
        }
    }

    @Override
    public void onSetMainPhoto(MyPhotoItemView view) {

        // The tapped photo goes to presenter.uploadPhoto, the same call used for newly picked
        // files.
        int position = recyclerView.getChildAdapterPosition(view);
        presenter.uploadPhoto(adapter.getItem(position));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPermissionDenied() {
    }

    /**
     * Supports dragging only: no swipe flag is ever returned, so onSwiped stays empty. The helper
     * is attached once, and later calls do nothing.
     */
    void setupItemTouchHelper() {
        if (itemTouchHelper == null) {
            ItemTouchHelper.Callback callback =
                    new ItemTouchHelper.Callback() {

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {

                        }

                        @Override
                        public boolean onMove(RecyclerView recyclerView,
                                         RecyclerView.ViewHolder viewHolder,
                                         RecyclerView.ViewHolder target) {

                            // A drag may only land on another photo. Targets of any other view
                            // type, such as error or dot items, refuse the move.
                            if (adapter.getItem(target.getAdapterPosition()).getViewType()
                                    != MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO)
                                return false;
                            int from = recyclerView.getChildAdapterPosition(viewHolder.itemView);
                            int to = recyclerView.getChildAdapterPosition(target.itemView);

                            // Moves the entry in the adapter's own list, then notifies it.
                            // Example: from 4 to 1 removes index 4 and inserts it at 1, shifting
                            // the entries at 1 to 3 one place right.
                            adapter.getItems().add(to, adapter.getItems().remove(from));

                            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

                            // Only positions between from and to change their number, and each
                            // gets position plus one. A move from 4 to 1 renumbers positions 1 to
                            // 4 as 2 to 5; holders not on screen return null and are skipped.
                            int min = Math.min(from, to);
                            int max = Math.max(from, to);
                            for (int i = min; i <= max; i++) {
                                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                                MyPhotoItemView myPhotoItemView =
                                        holder != null ? (MyPhotoItemView) holder.itemView : null;
                                if (myPhotoItemView != null) {
                                    myPhotoItemView.setNumberPhoto(i + 1);
                                }
                            }

                            return true;
                        }

                        @Override
                        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                            super.onSelectedChanged(viewHolder, actionState);
                            // The idle state arrives when a drag ends, so the order is saved once
                            // per drag rather than at every onMove step.
                            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                                presenter.savePhotoOrder(adapter.getItems());
                            }
                        }

                        @Override
                        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                            int position = viewHolder.getAdapterPosition();
                            // only photos can be dragged, and only in edit mode
                            if (position >= 0
                                    && position < adapter.getItemCount()
                                    && adapter.getItem(position).getViewType()
                                    != MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO
                                    || !editMode) {
                                // && binds before ||, so this branch is reached when a valid
                                // position holds something other than a photo, or whenever edit
                                // mode is off. An out-of-range position with edit mode on goes to
                                // the drag branch.
                                return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
                            } else {
                                // The four directions go into the drag slot only; no swipe
                                // directions are set.
                                return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                                        ItemTouchHelper.UP
                                                | ItemTouchHelper.DOWN
                                                | ItemTouchHelper.START
                                                | ItemTouchHelper.END);
                            }
                        }
                    };

            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * A grant on code 0 or 1 reaches the same presenter calls the check methods make when the
     * permission is already held. On denial, the first permission whose rationale the system would
     * not show now leads, if showPermissionRationale is still true, to the permissions screen with
     * a router listener that resumes the flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults array, as when the request is interrupted, takes the denial
        // branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            switch (requestCode) {
                case 0:
                    presenter.hideEmptyState();
                    break;

                case 1: {

                    presenter.showEmptyState();
                    break;
                }
            }
        } else {
            // Worked case: on a first request the flag is true. If the user just denies, the
            // rationale becomes showable and nothing opens. Once the system rejects without
            // asking, the rationale stays hidden both before and after the request, the flag is
            // true, and the permissions screen opens.
            for (String permission : permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), permission)) {

                    if (showPermissionRationale) {
                        showPermissionRationale = false;
                        if (getRouter() != null) {

                            switch (requestCode) {
                                case 0: {
                                    // The listener key matches the key passed to the screen, so
                                    // its answer comes back to onCameraPermissionResult.
                                    getRouter().setResultListener("my_photos_fragment_camera",
                                            this::onCameraPermissionResult);

                                    getRouter().navigateTo(Screens.INSTANCE.permissionsScreen(
                                            PermissionsFragment.TypePermission.type_other,
                                            Manifest.permission.CAMERA,
                                            R.string.permission_camera_title,
                                            R.string.permission_camera_description,
                                            "my_photos_fragment_camera"));
                                    break;
                                }

                                case 1: {
                                    // The same version rule as in openGallery picks the permission
                                    // named on the screen.
                                    String permission2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                            ? Manifest.permission.READ_MEDIA_IMAGES
                                            : Manifest.permission.READ_EXTERNAL_STORAGE;
                                    getRouter().setResultListener("my_photos_fragment_storage",
                                            this::onStoragePermissionResult);

                                    getRouter().navigateTo(Screens.INSTANCE.permissionsScreen(
                                            PermissionsFragment.TypePermission.type_other,
                                            permission2,
                                            R.string.permission_read_storage_title,
                                            R.string.permission_read_storage_description,
                                            "my_photos_fragment_storage"));
                                    break;
                                }
                            }
                        }
                    }
                    // Leaves the loop after the first matching permission, whether or not a screen
                    // was opened.
                    break;
                }
            }
        }
    }

    @Override
    public CustomToolbarView getToolbarView() {
        return toolbar;
    }

    private void onCameraPermissionResult(Object result) {
        // Only a Boolean true from the permissions screen continues the flow. Null, any other type
        // or false does nothing.
        if (result != null && result instanceof Boolean && ((boolean) result)) {
            presenter.hideEmptyState();
        }
    }

    private void onStoragePermissionResult(Object result) {
        if (result != null && result instanceof Boolean && ((boolean) result)) {
            presenter.showEmptyState();
        }
    }

    @Override
    public void openGalleryChooser() {

        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns content Uris that can be opened as
        // streams. Allowing multiple selection lets several images come back as ClipData, handled
        // by onGalleryMultiResult under request code 4.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent,
                        getActivity().getString(R.string.choose_from_gallery)),
                4);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Long clicks are not consumed. A tap outside edit mode opens the full-screen gallery with
        // the adapter's whole list and ownPhotos set, starting at the tapped position.
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }

            @Override
            public void onItemClick(int position, View view) {
                if (!editMode) {
                    // The listener is dropped before launching so a second tap cannot open the
                    // gallery twice. onResume installs it again the next time it runs.
                    adapter.setClickListener(null);
                    FullScreenImageGalleryActivity_.intent(MyPhotosFragment.this)
                            .photos(adapter.getItems())
                            .ownPhotos(true)
                            .position(recyclerView.getChildAdapterPosition(view))
                            .title(getString(R.string.my_photo_fullscreen_preview_title))
                            .start();
                }
            }
        });
    }

    /**
     * Called by the binder's providePresenter. Its dependencies come from the application
     * singleton, which must be set up before the fragment creates its presenter.
     */
    MyPhotosPresenter createPresenter() {
        return new MyPhotosPresenter(
                BrateVanApplication.getInstance().getGlobalNewsDataSource(),
                BrateVanApplication.getInstance().getComponentHolder().getComponent()
                        .getSchedulersProvider());
    }
}
