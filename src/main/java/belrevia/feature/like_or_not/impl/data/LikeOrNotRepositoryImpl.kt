/*
 * Turns like, dislike and like-removal requests into cold flows that emit Loading first and then
 * the mapped API result. On success, each operation sends a news event through the global news
 * source so other parts of the app can react. A like refused as a paid service stores the unlock
 * price and extra-like count in the DAO and yields a Lock result. Nothing runs until a flow is
 * collected, and each collection sends the request again.
 */
package belrevia.feature.like_or_not.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapResult
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.database.unlock_likes.UnlockLikesEntity
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.DislikeUserNews
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.models.LikeResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class LikeOrNotRepositoryImpl(
    private val likeOrNotApiService: LikeOrNotApiService,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val unlockLikesDao: UnlockLikesDao
) : LikeOrNotRepository {

    /**
     * A reply with match equal to 1 gives Done(isMatchingLikes = true) and a MatchLike news event.
     * Any other match value gives a plain Like.
     */
    override fun setLike(userId: Int, isMatch: Boolean): Flow<ApiResult<LikeResult>> = flow {
        // Loading is emitted before the network call, so collectors can show progress at once.
        emit(ApiResult.Loading)
        // likeResult 1 marks a like; isMatch (a like from the game) is sent as 1 or 0 in fromGame.
        val result = likeOrNotApiService.setLike(
            userId = userId,
            likeResult = 1,
            fromGame = if (isMatch) 1 else 0
        )
            .mapResult(
                apiFailureToResultAction = {
                    // Likes are locked behind a paid service: remember the unlock options
                    if (it.alertCode == "paid_service") {
                        // Missing unlock data falls back to 0. For example, a paid_service failure
                        // with no unlockWays stores payCoins 0 and returns a Lock with price 0.
                        val payCoins = it.unlockWays?.payCoins ?: 0
                        val likesExtraCount = it.likesExtraCount ?: 0
                        // The row is written before the Lock result is built, so the stored
                        // numbers and the returned price and likes always match.
                        unlockLikesDao.update(
                            UnlockLikesEntity(
                                likesExtraCount = likesExtraCount,
                                payCoins = payCoins
                            )
                        )
                        // needAbonement is true only when needAbonement is exactly true; null counts as
                        // false.
                        LikeResult.Lock(
                            needAbonement = it.unlockWays?.needAbonement == true,
                            price = payCoins,
                            likes = likesExtraCount
                        )
                    } else null
                },
                apiResponseToResultAction = {
                    val isMatch = it.match == 1
                    globalNewsDataSource.sendNews(
                        LikeUserNews(
                            userId = userId,
                            likeStatus = if (isMatch) LikeStatus.MatchLike else LikeStatus.Like
                        )
                    )
                    LikeResult.Done(isMatchingLikes = isMatch)
                }
            )
        // This runs only after the request and mapping finish, so any DAO write or news send has
        // already happened.
        emit(result)
    }

    /**
     * DislikeUserNews carries no user id, so listeners learn only that a dislike happened.
     */
    override fun setDislike(userId: Int): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        // likeResult 0 marks a dislike; fromGame keeps its default.
        val result = likeOrNotApiService.setLike(
            userId = userId,
            likeResult = 0
        ).mapResult(
            apiResponseToResultAction = {
                globalNewsDataSource.sendNews(DislikeUserNews)
            }
        )
        emit(result)
    }

    /**
     * Removing a like is announced as a LikeUserNews for the same userId with LikeStatus.None, not
     * as a separate event type.
     */
    override fun deleteLike(userId: Int): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        // News is sent only from the success branch, so a failed removal leaves listeners unaware.
        val result = likeOrNotApiService.deleteLike(userId = userId)
            .mapResult(apiResponseToResultAction = {
                globalNewsDataSource.sendNews(
                    LikeUserNews(
                        userId = userId,
                        likeStatus = LikeStatus.None
                    )
                )
            })
        emit(result)
    }

}
