package belrevia.feature.like_or_not.api.domain

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

interface GameOfSympathyRepository {

    /**
     * The flag chooses whether cached members may be read before loading.
     */
    fun loadMembers(readCache: Boolean): Observable<GameOfSympathyMember>

    fun observeMembers(): Observable<GameOfSympathyMember>

    fun observeMember(): Observable<GameOfSympathyMember>

    fun observeMemberById(userId: Int): Observable<GameOfSympathyMember>
    fun observeLikeEvents(): Observable<LikeOrDislike>
    /**
     * Takes a list of user ids; an empty list is allowed by the signature.
     */
    fun observeRestMembers(restUserId: List<Int>): Observable<GameOfSympathyMember>
    /**
     * Nullable, so callers must handle a null instead of a flow.
     */
    fun observeQueue(): Flow<GameOfSympathyMember>?

    fun refresh()

    fun getTimestamp(): Long

    fun isActive(): Boolean

    fun reset()

    fun getUserName(): String


    fun getUserGender(): Gender

    fun getPreferredGender(): Gender

    fun getSubscriptionButtonOption(): SubscriptionButtonOption

    fun getIsLikeAvailable(): Boolean

    fun getRemainingLikes(): Int

    fun preloadPhotos(photoUrls: List<String>)

    /**
     * Unlike observeQueue, this flow is never null.
     */
    fun getMemberFlow(userId: Int): Flow<GameOfSympathyMember>

    /**
     * Events emitted by observeLikeEvents.
     */
    sealed class LikeOrDislike {
        data object Dislike : LikeOrDislike()
        data object Like : LikeOrDislike()
    }
}
