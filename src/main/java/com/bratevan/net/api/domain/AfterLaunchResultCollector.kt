/*
 * Turns each version-check result it collects into an app-wide news event. Every value emitted
 * into this flow collector goes to handleResult, which drops results other than success, switches
 * to the main dispatcher and sends required-update, recommended-update or end-of-update news for
 * the matching status.
 */
package com.bratevan.net.api.domain

import com.bratevan.net.api.domain.models.CheckVersionStatus

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.app_events.api.news.InAppUpdateEndOfWorkNews
import belrevia.feature.app_events.api.news.RecommendedUpdateNews
import belrevia.feature.app_events.api.news.RequiredUpdateNews

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class AfterLaunchResultCollector(
    private val factory: AppStoreFactory,
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        handleResult(value)
    }

    suspend fun handleResult(result: ApiResult<*>) {
        if (result is ApiResult.Success<*>) {
            withContext(factory.dispatchersProvider.main) {
                // Success data must be a CheckVersionStatus, or the cast throws; a status with no
                // branch below sends no news.
                when (val status = result.data as CheckVersionStatus) {
                    CheckVersionStatus.NeedUpdate -> {
                        factory.globalNewsDataSource.sendNews(RequiredUpdateNews)
                    }
                    is CheckVersionStatus.RecommendedUpdate -> {
                        // The interval from the status is passed on unchanged.
                        factory.globalNewsDataSource.sendNews(
                            RecommendedUpdateNews(status.interval)
                        )
                    }

                    CheckVersionStatus.Acceptable -> {
                        factory.globalNewsDataSource.sendNews(InAppUpdateEndOfWorkNews)
                    }

                    else -> {}
                }
            }
        }
    }
}
