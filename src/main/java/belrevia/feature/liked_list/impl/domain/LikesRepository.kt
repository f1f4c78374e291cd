/*
 * Declares the data access that the likes list needs. This covers paged loading of likes per
 * filter, paying for the list, marking likes as viewed, streaming counter events, and reading
 * current counters, gender, subscription option and feature flags as properties. Network
 * operations return Kotlin Flows of ApiResult, while counter events come through an RxJava
 * Observable.
 */
package belrevia.feature.liked_list.impl.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface LikesRepository {
    val gender: Gender
    /**
     * Pages by limit and offset within one filter, so a caller advances the offset by the number
     * of items it has already loaded.
     */
    suspend fun getLikesPortion(
        filter: LikesFilter,
        limit: Int,
        offset: Int
    ): Flow<ApiResult<LikePortionData>>
    val subscriptionButtonOption: SubscriptionButtonOption

    fun payLikesList(): Flow<ApiResult<Unit>>
    fun markAllLikesAsViewed(filter: LikesFilter): Flow<ApiResult<Unit>>

    fun observeCounters(): Observable<LikesCountersEvent>
    val likesCounter: Int
    val mutualLikesCounter: Int

    val isAdsEnabled: Boolean
    val isLikesEnabled: Boolean

    /**
     * Selects whose likes are listed: those the user gave, those the user received, or mutual
     * ones.
     */
    sealed class LikesFilter {
        data object WhoILiked : LikesFilter()
        data object WhoLikedMe : LikesFilter()
        data object Mutual : LikesFilter()
    }

    /**
     * lastPortion signals the end of paging, and restrictionData is null when the portion carries
     * no restriction.
     */
    class LikePortionData(
        val likes: List<Like>,
        val restrictionData: RestrictionData?,
        val lastPortion: Boolean
    ) {
        class RestrictionData(
            val title: String,
            val message: String,
            val avatars: List<AvatarType>,
            val needAbonement: Boolean,
            val priceCoins: Int
        ) {
            /**
             * An avatar is either a photo URL or a stub chosen by gender.
             */
            sealed class AvatarType {
                data class Photo(val url: String) : AvatarType()
                data class Stub(val gender: Gender) : AvatarType()
            }
        }
    }
}
