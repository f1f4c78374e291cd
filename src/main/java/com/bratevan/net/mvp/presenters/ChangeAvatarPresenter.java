/*
 * Loads the avatars the user can choose from into a shared list and sets the user's avatar. The
 * constructor starts the first load. reloadAvatars empties the list and refreshes the view before
 * requesting again, so old entries vanish while the new request runs. A "success" reply replaces
 * the list contents or stores the new avatar on the user command. Any other alert reaches the view
 * only when the reply reports a user-level error. Both requests toggle view states around the call
 * and print errors without telling the view.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.ChangeAvatarView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.avatars.AvatarsModel;
import belrevia.core.utils.rest.models.avatars.SetAvatarModel;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class ChangeAvatarPresenter extends ParentMvpPresenter<ChangeAvatarView> {

    /**
     * getAvatars hands out this same instance, so the view reads it directly and sees new contents
     * after refreshAvatars.
     */
    private List avatars = new ArrayList<>();

    public ChangeAvatarPresenter() {
        loadAvatars();
    }

    private void showSetAvatarProgress() {
        getViewState().showSetAvatarProgress();
    }

    private void hideSetAvatarProgress() {
        getViewState().hideSetAvatarProgress();
    }

    private void onSetAvatarResult(SetAvatarModel response) {
        switch (response.getAlertCode()) {
            case "success":
                BrateVanApplication.getUserCommand().setAvatar(response.getAvatar());
                getViewState().onAvatarSet();
                break;

            default:
                if (response.errorLevelIsUser()) {
                    getViewState().showSetAvatarError(response.getAlertMessage());
                }
                break;
        }
    }

    /**
     * Runs on subscribe: the empty state and the content are both shown before the list arrives.
     */
    private void showAvatarsLoading() {
        getViewState().showEmptyState();
        getViewState().showContent();
    }

    /**
     * Runs when the subscription ends, whether the load succeeded or failed.
     */
    private void hideAvatarsLoading() {
        getViewState().hideProgress();
    }

    private void onAvatarsLoaded(AvatarsModel response) {
        switch (response.getAlertCode()) {
            case "success":
                // Clearing before adding replaces the contents, so repeated loads never stack
                // duplicate entries.
                avatars.clear();
                avatars.addAll(response.getAvatars());
                getViewState().refreshAvatars();
                break;

            default:
                if (response.errorLevelIsUser()) {
                    getViewState().showError(response.getAlertMessage());
                }
                break;
        }
    }

    /**
     * The view is refreshed with the empty list first, so stale avatars disappear even if the new
     * load fails.
     */
    public void reloadAvatars() {
        avatars.clear();
        getViewState().refreshAvatars();
        loadAvatars();
    }

    public void setAvatar(int avatarId) {

        // The set-avatar progress is shown on subscribe and hidden through doOnUnsubscribe once
        // the subscription ends. A reply that is not "success" and not a user-level error leaves
        // the view without a message.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.setAvatar(avatarId)))
                .doOnSubscribe(() -> showSetAvatarProgress())
                .doOnUnsubscribe(() -> hideSetAvatarProgress())
                .subscribe(
                        (response) -> onSetAvatarResult((SetAvatarModel) response),
                        e -> ((Throwable) e).printStackTrace());

    }

    public List getAvatars() {
        return avatars;
    }

    public void loadAvatars() {

        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.getAvatarList()))
                .doOnSubscribe(() -> showAvatarsLoading())
                .doOnUnsubscribe(() -> hideAvatarsLoading())
                .subscribe(
                        (response) -> onAvatarsLoaded((AvatarsModel) response),
                        e -> ((Throwable) e).printStackTrace());
    }

}
