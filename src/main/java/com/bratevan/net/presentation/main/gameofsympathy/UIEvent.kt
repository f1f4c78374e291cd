/*
 * Defines the closed set of user actions and screen signals that the screen can send onward. Each
 * event except one is a singleton; ClickPhoto also carries the position of the tapped photo.
 */
package com.bratevan.net.presentation.main.gameofsympathy

/**
 * Being sealed lets a `when` over these events cover every case without an else branch.
 */
sealed class UIEvent {
    data class ClickPhoto(val position: Int) : UIEvent()
    data object ClickLikeButton : UIEvent()
    data object ClickDislikeButton : UIEvent()
    data object ClickOpenProfileButton : UIEvent()
    data object ClickOpenChatButton : UIEvent()
    data object ClickPreviousButton : UIEvent()
    data object ClickMatchSympathyContinueButton : UIEvent()
    data object ViewedProfile : UIEvent()
    data object ClickFilterItemMenu : UIEvent()
    data object ClickPayGoBackButton : UIEvent()
    data object ClickCloseGoBackDialogButton : UIEvent()
    data object ClickCloseUnlockLikesDialogButton : UIEvent()
    data object ClickGetAbonementButton : UIEvent()
    data object ClickClosePushNotifyWarningButton : UIEvent()
    data object ClickGoToSettingsPushNotifyButton : UIEvent()
    data object UpdatePushNotifyWarningStatus : UIEvent()
    data object ClickCommercialBreakContinueButton : UIEvent()

    /**
     * These events, and Refresh below, come from the screen or advertising state rather than from
     * a named button click.
     */
    data object AdvertisingIsReady : UIEvent()
    data object AdvertisingIsNotLoaded : UIEvent()
    data object ClickStopAdvertisingButton : UIEvent()
    data object Refresh : UIEvent()
}
