/*
 * Converts each screen event into exactly one domain Wish, one for one, with no state kept between
 * calls. Because the class implements the function type (UIEvent) -> Wish, an instance can be
 * passed anywhere such a mapping function is expected.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import belrevia.feature.like_or_not.api.domain.gameofsympathy.Wish

class UIEventTransformer : (UIEvent) -> Wish {

    /**
     * The `when` is an expression over a sealed class with no else branch, so adding a UIEvent
     * subtype will not compile until it is mapped here.
     */
    override fun invoke(uiEvent: UIEvent): Wish = when (uiEvent) {
        UIEvent.ViewedProfile -> Wish.Viewed
        UIEvent.ClickFilterItemMenu -> Wish.ShowFilter
        is UIEvent.ClickPhoto -> Wish.ShowFullSizePhoto(position = uiEvent.position)
        UIEvent.ClickLikeButton -> Wish.Like
        UIEvent.ClickDislikeButton -> Wish.Dislike
        UIEvent.ClickPreviousButton -> Wish.Previous
        UIEvent.ClickOpenProfileButton -> Wish.ShowProfile
        UIEvent.ClickOpenChatButton -> Wish.ShowChat
        UIEvent.ClickMatchSympathyContinueButton -> Wish.Continue
        UIEvent.ClickCommercialBreakContinueButton -> Wish.CommercialBreakContinue
        UIEvent.Refresh -> Wish.Refresh
        UIEvent.AdvertisingIsReady -> Wish.AdvertisingActivate
        UIEvent.AdvertisingIsNotLoaded -> Wish.AdvertisingNotLoaded
        // Closing the push warning maps to a remind-me-later wish, not to a plain dismissal.
        UIEvent.ClickClosePushNotifyWarningButton -> Wish.TurnOnPushNotifyRemindMeLater
        UIEvent.ClickGoToSettingsPushNotifyButton -> Wish.TurnOnPushNotify
        UIEvent.UpdatePushNotifyWarningStatus -> Wish.UpdatePushNotifyWarningStatus
        UIEvent.ClickCloseGoBackDialogButton -> Wish.HideGoBackLockWarning
        UIEvent.ClickCloseUnlockLikesDialogButton -> Wish.HideLikesLockWarning
        UIEvent.ClickGetAbonementButton -> Wish.GetAbonement
        UIEvent.ClickStopAdvertisingButton -> Wish.StopAdvertising
        UIEvent.ClickPayGoBackButton -> Wish.PayGoBack
    }
}
