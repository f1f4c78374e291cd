/*
 * Declares three unscoped Dagger bindings for the search criteria feature. The first is a
 * SearchCriteriaDependencies built from five app-wide objects. The second is the feature api built
 * from those dependencies. The third adds the same dependencies to a class-keyed map of
 * BaseDependencies. A request for the api therefore always passes through the dependencies binding
 * first.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponent

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class SearchCriteriaModule {

    /**
     * With no scope annotation, create runs again on every request for the api.
     */
    @Provides
    fun provideSearchCriteriaFeatureApi(dependencies: SearchCriteriaDependencies): SearchCriteriaFeatureApi =
        SearchCriteriaFeatureComponent.create(dependencies)

    /**
     * Also unscoped, so each request builds a fresh SearchCriteriaDependenciesImpl. The api
     * binding and the map entry can each receive a different instance.
     */
    @Provides
    fun provideSearchCriteriaDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider
    ): SearchCriteriaDependencies = SearchCriteriaDependenciesImpl(
        context, coreNetworkApi, appEventsFeatureApi, applicationCoroutineScope, dispatchersProvider
    )

    /**
     * Lookups must use SearchCriteriaDependencies::class, not the Impl class, as the key. Dagger
     * rejects a second contribution with the same key in this map.
     */
    @Provides
    @IntoMap
    @ClassKey(SearchCriteriaDependencies::class)
    fun provideSearchCriteriaDependenciesIntoMap(dependencies: SearchCriteriaDependencies): BaseDependencies =
        dependencies
}
