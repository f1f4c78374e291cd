/*
 * Declares the backend calls behind the bounce offer: loading plans and the running subscription,
 * paying for a plan and cancelling, each suspending before it returns its flow of results.
 */
package belrevia.feature.top_member.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.top_member.api.domain.models.BouncePlan
import belrevia.feature.top_member.api.domain.models.BounceSubscription
import kotlinx.coroutines.flow.Flow

/**
 * Each call emits Loading, then the backend's answer.
 */
interface BounceDataSource {
    suspend fun getBouncePlans(): Flow<ApiResult<List<BouncePlan>>>

    suspend fun getSubscription(): Flow<ApiResult<BounceSubscription>>

    suspend fun payBounce(planId: Int, isRebill: Boolean): Flow<ApiResult<Unit>>

    suspend fun cancelSubscription(): Flow<ApiResult<Unit>>
}
