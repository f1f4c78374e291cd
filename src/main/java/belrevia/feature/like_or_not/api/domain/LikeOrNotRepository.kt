package belrevia.feature.like_or_not.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import kotlinx.coroutines.flow.Flow

/**
 * Likes of one member by the current user: like, dislike, and taking a like back. The game and
 * the like button call them under their own names.
 */
interface LikeOrNotRepository {

    fun setLike(userId: Int, isMatch: Boolean): Flow<ApiResult<LikeResult>>

    fun setDislike(userId: Int): Flow<ApiResult<Unit>>

    fun deleteLike(userId: Int): Flow<ApiResult<Unit>>

    fun like(userId: Int, isMatch: Boolean): Flow<ApiResult<LikeResult>> = setLike(userId, isMatch)

    fun sendLike(userId: Int, isBigLike: Boolean): Flow<ApiResult<LikeResult>> = setLike(userId, isBigLike)

    fun dislike(userId: Int): Flow<ApiResult<Unit>> = setDislike(userId)

    fun unlike(userId: Int): Flow<ApiResult<Unit>> = deleteLike(userId)
}
