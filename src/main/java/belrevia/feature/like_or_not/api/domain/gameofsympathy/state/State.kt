package belrevia.feature.like_or_not.api.domain.gameofsympathy.state

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

/**
 * The game's state: the members loaded so far and the one on screen, the ad between cards, the
 * paid way back to the previous card, the warnings and the waiting for the next portion.
 */
data class State(
    val subscriptionButtonOption: SubscriptionButtonOption?,
    val members: List<GameOfSympathyMember> = emptyList(),
    val currentMember: GameOfSympathyMember? = null,
    val hasPreviousProfile: Boolean = false,
    val displayedCount: Int = 0,
    val isFinished: Boolean = false,
    val finishMessage: String? = null,
    val isPortionLoading: Boolean = false,
    val portionError: String? = null,
    val waitingType: WaitingType? = null,
    val adFrequency: AdGroupEntity.DisplayType.ByFrequency? = null,
    val adItem: AdGroupEntity.Item? = null,
    val isAdPending: Boolean = false,
    val isAdDisplayed: Boolean = false,
    val isAdItemUpdateNeeded: Boolean = false,
    val isPreviousLoading: Boolean = false,
    val profileNotAllowedData: ProfileNotAllowedData? = null,
    val payGoBackInfo: PayGoBackInfo? = null,
    val isPayGoBackInProgress: Boolean = false,
    val payGoBackError: String? = null,
    val isLikesLockWarningVisible: Boolean = false,
    val isMatch: Boolean = false,
    val coinsBalance: Int = 0,
    val pushNotificationWarningData: PushNotificationWarningData = PushNotificationWarningData(
        isDismissed = true,
        isVisible = false
    ),
) {
    /**
     * Going back is possible from any card but the first.
     */
    val canGoBack: Boolean
        get() = hasPreviousProfile

    data class PushNotificationWarningData(
        val isDismissed: Boolean,
        val isVisible: Boolean,
    )

    /**
     * Why the previous card is locked: its price in coins, and whether a subscription is offered.
     */
    data class ProfileNotAllowedData(
        val needToBuyLike: Int,
        val needAbonement: Boolean,
    )

    data class PayGoBackInfo(
        val price: Int,
        val needAbonement: Boolean,
    )

    /**
     * Explicit waiting shows a loader; silent waiting keeps the last card until the portion comes.
     */
    sealed class WaitingType {
        data object Explicit : WaitingType()
        data object Silent : WaitingType()
    }
}
