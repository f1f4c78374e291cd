/*
 * Each call returns a Flow of ApiResult, so callers collect results as they arrive. Members are
 * addressed by username, except that getCountUnreadMessages takes an internal id and getPolls
 * takes a user id with a page size and page number.
 */
package belrevia.feature.profile.api.domain.profile_store

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.profile.api.domain.models.GetProfileStatus
import belrevia.feature.profile.api.domain.profile_store.models.Polls
import kotlinx.coroutines.flow.Flow

/**
 * Another member's profile and what the profile screen does with them.
 */
interface ProfileDataSource {
    fun getProfile(username: String): Flow<ApiResult<GetProfileStatus>>

    fun getCountUnreadMessages(internalId: Int): Flow<ApiResult<Int>>

    fun getPolls(userId: Int, limit: Int, pageNumber: Int): Flow<ApiResult<Polls>>

    fun addToFavorites(username: String): Flow<ApiResult<Unit>>

    fun removeFromFavorites(username: String): Flow<ApiResult<Unit>>

    fun block(username: String): Flow<ApiResult<Unit>>

    fun unblock(username: String): Flow<ApiResult<Unit>>
}
