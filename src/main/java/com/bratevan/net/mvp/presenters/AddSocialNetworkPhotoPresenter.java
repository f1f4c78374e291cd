/*
 * Tracks which social-network photos the user has ticked and verifies a native Facebook token with
 * the server. The constructor registers the presenter on the default EventBus, and onDestroy
 * unregisters it. Each selection event adds a photo to or removes one from a shared list, then
 * pushes the new count to the view. uploadSocialPhoto sends the token, and a "success" alert
 * records Facebook as a connected network on the application's user command.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.AddSocialNetworkPhotoSelectEvent;
import com.bratevan.net.mvp.views.AddSocialNetworkPhotoView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@InjectViewState
public class AddSocialNetworkPhotoPresenter extends ParentMvpPresenter<AddSocialNetworkPhotoView> {
    private static final String TAG = "AddSocialNetworkPhotoPresenter";


    /**
     * Untyped list of the selected photos. SELECTED adds without checking for an existing entry,
     * and UNSELECTED removes only the first entry equal to the event's photo. getSelectedPhotos
     * returns this same instance.
     */
    private ArrayList selectedPhotos = new ArrayList();

    public AddSocialNetworkPhotoPresenter() {
        Log.e(TAG, "AddSocialNetworkPhotoPresenter");
        // This registration pairs with the unregister in onDestroy; until then the default bus
        // keeps a reference to this presenter.
        EventBus.getDefault().register(this);
    }


    private void showLoading() {
        getViewState().hideProgress();
    }

    private void hideLoading() {
        getViewState().showContent();
    }

    private static void notifyFacebookSuccess(MessageServerModel response) {

        if (response.getAlertCode().equals("success")) {
            BrateVanApplication.getUserCommand().addConnectedSocialNetwork("facebook");
        }
    }

    @Subscribe
    public void handleAddSocialNetworkPhotoSelect(AddSocialNetworkPhotoSelectEvent event) {
        Log.e(TAG, "handleAddSocialNetworkPhotoSelect " + selectedPhotos.size());

        // Selection states other than SELECTED and UNSELECTED change nothing, but the current
        // count is still sent to the view.
        switch (event.getSelectionState()) {
            case SELECTED:
                selectedPhotos.add(event.getPhoto());
                break;

            case UNSELECTED:
                selectedPhotos.remove(event.getPhoto());
                break;
        }
        getViewState().setSelectedCount(selectedPhotos.size());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public ArrayList getSelectedPhotos() {
        return selectedPhotos;
    }

    public void showSelectedPhotos() {
        getViewState().onPhotosSelected(getSelectedPhotos());
    }

    public void uploadSocialPhoto(String token) {

        // On subscribe the view gets showContent through hideLoading, and on completion or error
        // it gets hideProgress through showLoading. Errors are only printed, and non-success
        // replies are ignored.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCallHidden(BrateVanApplication.getInstance(), restService.verifyNativeFb(token)))
                .doOnTerminate(() -> showLoading())
                .doOnSubscribe(() -> hideLoading())
                .subscribe((response) -> {
                    notifyFacebookSuccess((MessageServerModel) response);
                }, e -> ((Throwable) e).printStackTrace());

    }
}
