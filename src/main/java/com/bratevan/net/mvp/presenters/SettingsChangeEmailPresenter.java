/*
 * Sends a new email address to the server, with a loading indicator around the call, and routes
 * the answer. A success notifies the rest of the app and then the view; a failure goes either to
 * the field or to a dialog.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.SettingsChangeEmailView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;

@InjectViewState
public class SettingsChangeEmailPresenter extends ParentMvpPresenter<SettingsChangeEmailView> {

    private final GlobalNewsDataSource globalNewsDataSource;

    public SettingsChangeEmailPresenter(GlobalNewsDataSource globalNewsDataSource) {
        this.globalNewsDataSource = globalNewsDataSource;
    }

    /**
     * On success the profile screens are told to reload, so they show the new address. A
     * user-level error is shown under the field, any other in a dialog.
     */
    private void onEmailChangeResult(String email, MessageServerModel response) {
        // The news goes out before the view hears of the change. The view gets the address the
        // user typed, not one read back from the answer.
        if ("success".equals(response.getAlertCode())) {
            globalNewsDataSource.sendNews(new UpdatedMyProfileDataNews());
            getViewState().onEmailChanged(email);
        } else if (response.errorLevelIsUser()) {
            getViewState().showEmailError(response.getAlertMessage());
        } else {
            getViewState().showError(response.getAlertMessage());
        }
    }

    public void changeEmail(String email) {
        // A network failure only prints its stack trace. The loading indicator still hides,
        // because doOnTerminate runs on errors too.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.changeEmail(email)))
                .doOnSubscribe(() -> getViewState().showLoading())
                .doOnTerminate(() -> getViewState().hideLoading())
                .subscribe(
                        (response) -> onEmailChangeResult(email, (MessageServerModel) response),
                        (throwable) -> ((Throwable) throwable).printStackTrace());
    }
}
