/*
 * Returns a cold flow that, on each collection, emits Loading, calls the update-alert endpoint and
 * then emits the response as an ApiResult of CheckVersionStatus. Only the success mapping is
 * defined here, and toApiResult decides how failures appear.
 */
package com.bratevan.net.impl.data

import com.bratevan.net.api.domain.CheckVersionDataSource
import com.bratevan.net.api.domain.models.CheckVersionStatus
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member.MemberApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckVersionDataSourceImpl(
    private val memberApiService: MemberApiService
) : CheckVersionDataSource {

    override fun checkVersion(): Flow<ApiResult<CheckVersionStatus>> = flow {
        emit(ApiResult.Loading)
        val response = memberApiService.taskCheckForUpdateAlert()
        val result = response.toApiResult { alert ->
            when {
                // Both flags must be exactly true. If skipButton is false or null the result falls
                // through to NeedUpdate, and if needUpdate is false or null the result is
                // Acceptable.
                alert.needUpdate == true && alert.skipButton == true -> {
                    // The interval is multiplied by 1000 as a Long, so a showInterval of 5 gives
                    // 5000 and a null interval gives 0.
                    val waitTime = (alert.showInterval ?: 0) * 1000L
                    CheckVersionStatus.RecommendedUpdate(waitTime)
                }
                alert.needUpdate == true -> CheckVersionStatus.NeedUpdate
                else -> CheckVersionStatus.Acceptable
            }
        }
        emit(result)
    }
}
