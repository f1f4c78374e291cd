/*
 * Shows the member's photos in a three-column grid and sends a tapped photo's id to the presenter
 * to make it the avatar. The presenter drives the screen through the view callbacks. The same
 * progress bar serves both loading the list and saving the choice. refreshAvatars redraws the grid
 * from presenter.getAvatars(), and onAvatarSet closes the screen. setupViews reads the toolbar,
 * grid, progress and empty-text fields, so they must be bound before it runs; it wires them and
 * then draws the current list at once.
 */
package com.bratevan.net.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.mvp.presenters.ChangeAvatarPresenter;
import date123.me.dating.app.R;
import com.bratevan.net.mvp.views.ChangeAvatarView;

import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.ImageViewExtKt;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;

import org.androidannotations.annotations.EActivity;

/**
 * Picks the main photo among the member's approved photos; the chosen one becomes the avatar and
 * the screen closes with RESULT_OK.
 */
@EActivity
public class ChangeAvatarActivity extends MvpAppCompatActivity implements ChangeAvatarView {

    ChangeAvatarPresenter presenter;

    Toolbar toolbar;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    TextView emptyText;

    /**
     * One adapter lives as long as the activity. setupViews attaches it once and refreshAvatars
     * only swaps its items, so the click listener keeps working after every refresh.
     */
    private final AvatarsAdapter adapter = new AvatarsAdapter();

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        // Three columns, matching the width / 3 cell size chosen in createItemView.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Photo photo = adapter.getItem(position);
                // A photo without an id cannot be sent to the presenter, so a tap on it does
                // nothing.
                if (photo.getPhotoId() != null) {
                    presenter.setAvatar(photo.getPhotoId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Draws whatever list the presenter holds right now; later loads redraw it through
        // hideProgress.
        refreshAvatars();
    }

    @Override
    public void showSetAvatarProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSetAvatarProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAvatarSet() {
        // RESULT_OK with no data: the caller learns only that the avatar changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSetAvatarError(String message) {
        DialogHelper.createMessageDialog(this, null, message, null).show();
    }

    @Override
    public void refreshAvatars() {
        adapter.setItems(presenter.getAvatars());
        // The empty text shows only when the list is empty and no spinner is visible. For example,
        // an empty list while loading keeps it hidden, and the same empty list after hideProgress
        // shows it.
        emptyText.setVisibility(presenter.getAvatars().isEmpty() && progressBar.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when loading starts: the list is cleared and the spinner shown.
     */
    @Override
    public void showContent() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // The spinner must be hidden before the refresh, or refreshAvatars would still see it
        // visible and keep the empty text hidden.
        progressBar.setVisibility(View.GONE);
        refreshAvatars();
    }

    @Override
    public void showError(String message) {
        DialogHelper.createMessageDialog(this, null, message, null).show();
    }

    private static class AvatarsAdapter extends RecyclerViewAdapterBase<Photo, AppCompatImageView> {

        @Override
        protected AppCompatImageView createItemView(ViewGroup parent, int viewType) {
            AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
            imageView.setId(R.id.photo_image);
            // Square cells a third of the grid's width, e.g. 1080 px gives 360 px. Before the
            // parent is laid out its width is 0, so the cell falls back to WRAP_CONTENT.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(AppCompatImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBindViewHolder(ViewHolderWrapper<AppCompatImageView> holder, int position) {
            // Binding loads the photo's thumbnail URL, not the full image, into the recycled view.
            ImageViewExtKt.loadImage(holder.getView(), getItem(position).getThumbUrl());
        }
    }
}
