/*
 * Results the game's actor can report, grouped by area: the card on screen, ads between cards,
 * loading portions of members, the likes lock, the paid way back, the wallet and push warnings,
 * and navigation. GameOfSympathyFeature's reducer maps every one of them to a state. Its post
 * processor and news publisher pick out some of them for follow-up actions or one-off news.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

/**
 * What the actor found out; the reducer turns each into a new state and some into news.
 */
sealed class Effect {
    /**
     * The reducer copies displayedCount into the state as is, and ShowAdvertising resets it to 0.
     * ShowUser also clears the waiting type, every ad field except isAdItemUpdateNeeded,
     * previous-card loading and the match flag.
     */
    data class ShowUser(
        val user: GameOfSympathyMember,
        val hasPreviousProfile: Boolean,
        val isPrevious: Boolean = false,
        val displayedCount: Int,
    ) : Effect()

    /**
     * Only stores the ad as pending. ActivateAdDisplay later marks it as on screen.
     */
    data class ShowAdvertising(val item: AdGroupEntity.Item) : Effect()
    data object UpdateAdItem : Effect()
    data object ErrorAdItem : Effect()
    data object ActivateAdDisplay : Effect()
    data object StopAdvertising : Effect()
    /**
     * Replaces the state's adFrequency. Frequency-based settings are the only ad configuration
     * kind this feature carries.
     */
    data class AdConfigReceived(val addFrequency: AdGroupEntity.DisplayType.ByFrequency) : Effect()

    data object GetNextPortionLoading : Effect()
    /**
     * The reducer appends only members whose memberId is not in the list yet.
     */
    data class GetNextPortionSuccess(val users: List<GameOfSympathyMember>) : Effect()
    data class GetNextPortionError(val message: String) : Effect()
    data class NextPortionNotAvailable(val message: String) : Effect()
    data class UpdateUserList(val users: List<GameOfSympathyMember>) : Effect()
    data object EndReceiving : Effect()
    /**
     * Both waiting effects make the post processor request the next portion. Explicit waiting also
     * takes the current card off screen.
     */
    data object ExplicitWaitingNextPortion : Effect()
    data object SilentWaitingNextPortion : Effect()
    data class GameOver(val message: String? = null) : Effect()
    /**
     * Rebuilds a default State that keeps only the subscription option, coins, ad frequency and
     * push warning data.
     */
    data object Refresh : Effect()

    data object MatchingLikes : Effect()
    data object NeedGetLikes : Effect()
    data object HideLikesNotAllowedWarning : Effect()

    data object IsAllowPreviousProfileLoading : Effect()
    data object IsAllowPreviousProfileError : Effect()
    /**
     * The reducer copies its price and subscription flag into payGoBackInfo.
     */
    data class PreviousProfileNotAllowed(val data: State.ProfileNotAllowedData) : Effect()
    data object HideGoBackNotAllowedWarning : Effect()
    data object PayGoBackLoading : Effect()
    data object PayGoBackSuccess : Effect()
    /**
     * Publishes GetCoins news so the user can buy coins.
     */
    data object PayGoBackNotEnoughCoins : Effect()
    data object PayGoBackNetworkError : Effect()
    data class PayGoBackServiceError(val message: String) : Effect()

    data class InWalletChange(val value: Int) : Effect()
    data class SubscriptionButtonOptionChange(val subscriptionButtonOption: SubscriptionButtonOption?) : Effect()
    data class ChangeTurnOnPushNotifyWarningVisibility(
        val pushNotificationWarningData: State.PushNotificationWarningData
    ) : Effect()
    data object TurnOnPushNotify : Effect()

    /**
     * These navigation effects leave the state unchanged and are turned into news.
     */
    data object ShowChat : Effect()
    data object ShowProfile : Effect()
    data object ShowFilter : Effect()
    data class ShowFullSizePhoto(val position: Int) : Effect()
    data object GetAbonement : Effect()
    data object Exit : Effect()
}
