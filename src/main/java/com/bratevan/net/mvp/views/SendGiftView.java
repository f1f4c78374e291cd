/*
 * Lists the calls a presenter makes on the gift-sending screen; SendGiftView$$State queues each
 * with AddToEndStrategy, so all are replayed to a view on attach.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

import java.util.List;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;

public interface SendGiftView extends MvpView {
    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showGifts(List<GiftSend> giftSends);

    void showError(String message);

    void onGiftSent(SendGiftModel sendGiftModel);

    void updateConfirmState();
}
