package belrevia.feature.liked_list.impl.domain

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.liked_list.impl.domain.models.LikeItemEntity

/**
 * The reducer writes the fields; the screen reads some of them under the names below.
 */
data class State(
    val gender: Gender,
    val userIsChat: Boolean,
    val countersData: CountersData,
    val wallet: Int,
    val subscriptionButtonOption: SubscriptionButtonOption,
    val likesFilter: LikesRepository.LikesFilter = LikesRepository.LikesFilter.WhoLikedMe,
    val initializing: Boolean = true,
    val errorType: NetworkErrorType? = null,
    val allItemsReceived: Boolean = false,
    val likes: List<LikeItemEntity> = emptyList(),
    val page: Int = 0,
    val stubAvatarsData: StubAvatarsData? = null,
    val reportAllLikesViewed: Boolean = false,
    val adConfig: AdConfig = AdConfig.Disabled,
) {
    val filter: LikesRepository.LikesFilter get() = likesFilter
    val loading: Boolean get() = initializing
    val networkError: NetworkErrorType? get() = errorType
    val coins: Int get() = wallet
    val inWallet: Int get() = wallet
    val counters: CountersData get() = countersData
    val reportReceivedLikesViewing: Boolean get() = reportAllLikesViewed

    /**
     * Highlighted members show no "highlight" title while likes are open to the user.
     */
    val highlightsAllowed: Boolean get() = userIsChat

    data class CountersData(
        val likesCounterValue: Int,
        val mutualLikesCounterValue: Int,
    ) {
        val newLikesCounter: Int get() = likesCounterValue
        val mutualLikesCounter: Int get() = mutualLikesCounterValue
    }

    /**
     * Each avatar is a photo url or, without one, the gender of its placeholder.
     */
    data class StubAvatarsData(
        val title: String,
        val message: String,
        val avatarList: List<Pair<String?, Gender?>>,
        val isNeedAbonement: Boolean,
        val priceCoins: Int,
    ) {
        val urls: List<Pair<String?, Gender?>> get() = avatarList
        val needAbonement: Boolean get() = isNeedAbonement
    }

    sealed class AdConfig {
        data object Disabled : AdConfig()

        /**
         * distribution maps a list position to the ad item shown there.
         */
        data class Enabled(
            val isSdkEnabled: Boolean,
            val startPositionIndex: Int,
            val frequency: Int,
            val items: List<AdGroupEntity.Item>?,
            val distribution: Map<Int, AdGroupEntity.Item?>?,
        ) : AdConfig()
    }
}
