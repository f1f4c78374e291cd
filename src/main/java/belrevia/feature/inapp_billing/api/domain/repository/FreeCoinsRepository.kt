package belrevia.feature.inapp_billing.api.domain.repository

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import kotlinx.coroutines.flow.Flow

/**
 * The free ways to earn coins and the calls that earn them. observeCoins holds the last load;
 * clearCache asks for a new one.
 */
interface FreeCoinsRepository {
    fun getCachedPayways(): List<FreeCoinsPayway>?

    fun observeCoins(): Flow<ApiResult<List<FreeCoinsPayway>>>

    fun clearCache()

    /** Starts a rewarded video; the result is the id of the reward to claim. */
    suspend fun startRewardedVideo(): Flow<ApiResult<Int>>

    /** Claims the reward of a watched video; the result is the coins received. */
    suspend fun endRewardedVideo(rewardId: Int): Flow<ApiResult<Int>>

    /** Takes today's daily reward; the result is the coins received. */
    suspend fun getDailyRewards(): Flow<ApiResult<Int>>

    fun getPayways(): List<FreeCoinsPayway>? = getCachedPayways()

    suspend fun syncRewards(): Flow<ApiResult<Int>> = startRewardedVideo()

    suspend fun claimReward(rewardId: Int): Flow<ApiResult<Int>> = endRewardedVideo(rewardId)

    suspend fun loadFreeCoins(): Flow<ApiResult<Int>> = getDailyRewards()
}
