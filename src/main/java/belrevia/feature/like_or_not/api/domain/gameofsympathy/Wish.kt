/*
 * User intents for the game of sympathy. Each one reaches GameOfSympathyActor wrapped in
 * Action.Execute. Continue is also sent by the feature's post processor when a chat is opened
 * after a match.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

/**
 * What the user asks of the game.
 */
sealed class Wish {
    data object Like : Wish()
    data object Dislike : Wish()
    data object Previous : Wish()
    data object PayGoBack : Wish()
    data object Continue : Wish()
    data object Viewed : Wish()
    data object Refresh : Wish()
    data object ShowChat : Wish()
    data object ShowProfile : Wish()
    data object ShowFilter : Wish()
    /**
     * position is the index of the tapped photo. It goes into the ShowFullSizePhoto effect and
     * from there into the news.
     */
    data class ShowFullSizePhoto(val position: Int) : Wish()
    data object GetAbonement : Wish()
    data object Exit : Wish()
    data object CommercialBreakContinue : Wish()
    data object StopAdvertising : Wish()
    data object AdvertisingNotLoaded : Wish()
    data object AdvertisingActivate : Wish()
    data object HideGoBackLockWarning : Wish()
    data object HideLikesLockWarning : Wish()
    data object TurnOnPushNotify : Wish()
    data object TurnOnPushNotifyRemindMeLater : Wish()
    data object UpdatePushNotifyWarningStatus : Wish()
}
