/*
 * Drives the send-gift dialog. loadGifts fetches the price list and sendGift posts one gift;
 * RxUtils wraps both calls, showing progress on subscribe and hiding it when the call ends either
 * way. Answers whose alert code is "success" feed the view, and any other answer shows its alert
 * message. onScreenShown and onScreenHidden work as a pair, because within this class only the
 * second undoes the interactor change made by the first.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.mvp.views.SendGiftView;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.my_profile.GiftPricesModel;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileEventTmp;

/**
 * Loads the gift catalogue and sends the chosen gift. While the dialog is on screen the incoming
 * gift notices are switched off.
 */
@InjectViewState
public class SendGiftPresenter extends ParentMvpPresenter<SendGiftView> {

    private final SendingGiftInteractor interactor;
    private final GlobalNewsDataSource globalNewsDataSource;
    private final SchedulersProvider schedulersProvider;

    public SendGiftPresenter(SendingGiftInteractor interactor, GlobalNewsDataSource globalNewsDataSource,
                             SchedulersProvider schedulersProvider) {
        this.interactor = interactor;
        this.globalNewsDataSource = globalNewsDataSource;
        this.schedulersProvider = schedulersProvider;
    }

    public void onScreenShown() {
        interactor.disableGifts();
    }

    public void onScreenHidden() {
        interactor.enableGifts();
    }

    /**
     * A success with a null or empty gift list shows the empty state; updateConfirmState is called
     * only after a non-empty list has been shown.
     */
    private void onGiftsLoaded(GiftPricesModel response) {
        if ("success".equals(response.getAlertCode())) {
            if (response.getGifts() == null || response.getGifts().isEmpty()) {
                getViewState().showEmptyState();
            } else {
                getViewState().showGifts(response.getGifts());
                getViewState().updateConfirmState();
            }
        } else {
            getViewState().showError(response.getAlertMessage());
        }
    }

    public void loadGifts() {
        // A failed request only prints its stack trace, so the view gets nothing beyond the hidden
        // progress.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.getGiftPrices()))
                .doOnSubscribe(() -> getViewState().showProgress())
                .doOnTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        (response) -> onGiftsLoaded((GiftPricesModel) response),
                        (throwable) -> ((Throwable) throwable).printStackTrace());
    }

    /**
     * On success the new balance is published (and the member read again), the sent gift is announced and the dialog closes;
     * an error is shown and the dialog stays.
     */
    private void onGiftSent(int memberId, SendGiftModel response) {
        if ("success".equals(response.getAlertCode())) {
            globalNewsDataSource.sendNews(new ChangedCoinsValueNews(response.getBalance()));
            // the stored member (whose balance the confirm page checks) is read again
            globalNewsDataSource.sendNews(NeedUpdateMyProfileEventTmp.INSTANCE);
            interactor.sendGiftNews(memberId);
            getViewState().onGiftSent(response);
        } else {
            getViewState().showError(response.getAlertMessage());
        }
    }

    /**
     * memberId is carried through the lambda to onGiftSent so that the gift news names the
     * recipient.
     */
    public void sendGift(int memberId, int giftId, int value) {
        // The server call takes giftId before memberId, which is the reverse of this method's
        // parameter order; value is passed on unchanged.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.sendGift(giftId, memberId, value)))
                .doOnSubscribe(() -> getViewState().showProgress())
                .doOnTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        (response) -> onGiftSent(memberId, (SendGiftModel) response),
                        (throwable) -> ((Throwable) throwable).printStackTrace());
    }
}
