package belrevia.feature.like_or_not.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

/**
 * The game's data. The actor's names for the game steps are joined below to the members the
 * repository implements.
 */
interface GameOfSympathyRepository {

    fun getGender(): Gender

    fun getGlobalNewsRelay(): Observable<GlobalNewsDataSource.GlobalNews>

    fun getSubscriptionButtonOption(): SubscriptionButtonOption?

    fun turnOnPushNotifications(): Observable<*>

    fun getUserName(): String

    /**
     * Remembers now as the time the push warning was put off.
     */
    fun saveTimestamp()

    fun refresh()

    /**
     * Whether new-likes pushes are on in the profile settings; readCache allows the cached
     * settings.
     */
    fun isNewLikesPushNotificationsEnabledOnProfile(readCache: Boolean): Observable<Boolean>

    fun getTimestamp(): Long

    fun isActive(): Boolean

    fun preloadPhotos(photoUrls: List<String>?)

    fun markProfileAsViewed(userId: Int): Observable<*>

    fun getUserGender(): Gender

    fun isLikeAvailable(): Boolean

    fun isAllowPreviousProfile(userId: Int): Flow<ApiResult<AllowPreviousProfileResult>>

    /**
     * Pays for going back to the previous card (MemberSpendCoins/PayLikeBack).
     */
    fun payGoBackService(): Flow<ApiResult<Unit>>

    fun getNextPortion(restUserId: List<String>?): Observable<EntityWrapper<List<GameOfSympathyMember>>>

    fun sendBackToPreviousProfileEvent(): Observable<*>

    fun getRemainingLikes(): Int

    fun loadMembers(readCache: Boolean): Observable<Boolean> = isNewLikesPushNotificationsEnabledOnProfile(readCache)

    fun observeMember(userId: Int): Observable<*> = markProfileAsViewed(userId)

    fun observeRestMembers(exclude: List<Int>): Observable<EntityWrapper<List<GameOfSympathyMember>>> =
        getNextPortion(exclude.map { it.toString() })

    fun observeQueue(): Flow<ApiResult<Unit>> = payGoBackService()

    fun getMemberFlow(userId: Int): Flow<ApiResult<AllowPreviousProfileResult>> = isAllowPreviousProfile(userId)

    fun observeLikeEvents(): Observable<*> = sendBackToPreviousProfileEvent()

    fun reset() = saveTimestamp()

    fun getIsLikeAvailable(): Boolean = isLikeAvailable()

    sealed class LikeOrDislike {
        data object Dislike : LikeOrDislike()
        data object Like : LikeOrDislike()
    }
}
