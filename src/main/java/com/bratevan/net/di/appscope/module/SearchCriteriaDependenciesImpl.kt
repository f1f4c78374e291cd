/*
 * Implements SearchCriteriaDependencies by passing three values straight through from the
 * constructor and deriving the other two from the core network and app events APIs.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies

class SearchCriteriaDependenciesImpl(
    override val context: Context,
    private val coreNetworkApi: CoreNetworkApi,
    private val appEventsFeatureApi: AppEventsFeatureApi,
    override val applicationCoroutineScope: ApplicationCoroutineScope,
    override val dispatchersProvider: DispatchersProvider
) : SearchCriteriaDependencies {

    /**
     * Custom getters read the source API on every access instead of storing the service at
     * construction.
     */
    override val searchApiService: SearchApiService
        get() = coreNetworkApi.searchApiService

    override val globalNewsDataSource: GlobalNewsDataSource
        get() = appEventsFeatureApi.globalNewsDataSource
}
