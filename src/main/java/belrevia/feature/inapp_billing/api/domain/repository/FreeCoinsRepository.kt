package belrevia.feature.inapp_billing.api.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Results are typed Any?, so callers must cast them themselves.
 */
interface FreeCoinsRepository {
    fun getPayways(): List<Any?>

    fun observeCoins(): Flow<Any?>

    fun clearCache()

    suspend fun syncRewards(): Any?

    suspend fun claimReward(rewardedId: Int): Any?

    suspend fun loadFreeCoins(): Any?
}
