package com.bratevan.net.ui.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.bratevan.net.mvp.models.facebook.photos.Photo;
import com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter;
import com.bratevan.net.mvp.views.AddSocialNetworkPhotoView;
import com.bratevan.net.services.UploadPhotoService_;
import com.facebook.AccessToken;

import java.util.ArrayList;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EActivity;

/**
 * Adds photos from the member's social network albums. The server checks the network's token
 * first; without a signed-in account there is nothing to pick from, and the screen says so. The
 * chosen photos are handed to the upload service, which fetches them by address.
 */
@EActivity
public class AddSocialNetworkPhotoActivity extends MvpAppCompatActivity implements AddSocialNetworkPhotoView {

    AddSocialNetworkPhotoPresenter presenter;

    Toolbar toolbar;

    TextView messageText;

    ProgressBar progressBar;

    AppCompatButton addButton;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        addButton.setOnClickListener(v -> presenter.showSelectedPhotos());
        setSelectedCount(presenter.getSelectedPhotos().size());
        AccessToken token = currentToken();
        if (token == null) {
            messageText.setText(R.string.social_network_photo_no_account);
            messageText.setVisibility(View.VISIBLE);
        } else {
            presenter.uploadSocialPhoto(token.getToken());
        }
    }

    /**
     * No token when nobody is signed in, or when the network's SDK was never set up.
     */
    private static AccessToken currentToken() {
        try {
            return AccessToken.getCurrentAccessToken();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void setSelectedCount(int count) {
        addButton.setEnabled(count > 0);
        addButton.setText(getString(R.string.social_network_photo_add, count));
    }

    @Override
    public void onPhotosSelected(ArrayList photos) {
        for (Object photo : photos) {
            UploadPhotoService_.intent(getApplication()).uploadPhoto(((Photo) photo).getUrl()).start();
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The token check is running.
     */
    @Override
    public void showContent() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        DialogHelper.createMessageDialog(this, null, message, null).show();
    }

    @Override
    public void showEmptyState() {
        messageText.setText(R.string.social_network_photo_no_account);
        messageText.setVisibility(View.VISIBLE);
    }
}
