/*
 * Supplies the like-or-not feature to the app graph in two steps. One provider bundles six
 * app-level services into a LikeOrNotFeatureDependencies, and the other hands that bundle to
 * LikeOrNotFeatureComponent.create to get the feature's public API, so the graph resolves the
 * bundle first.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.database.AppDatabase
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureComponent
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

@Module
class LikeOrNotModule {

    /**
     * The method has no scope annotation, so LikeOrNotFeatureComponent.create runs on every
     * request.
     */
    @Provides
    fun provideLikeOrNotFeatureApi(dependencies: LikeOrNotFeatureDependencies): LikeOrNotFeatureApi =
        LikeOrNotFeatureComponent.create(dependencies)

    /**
     * Arguments go to the impl by name, so their order can differ from this method's, as
     * appDatabase and applicationCoroutineScope do here.
     */
    @Provides
    fun provideLikeOrNotFeatureDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
        appDatabase: AppDatabase
    ): LikeOrNotFeatureDependencies = LikeOrNotFeatureDependenciesImpl(
        myProfileFeatureApi = myProfileFeatureApi,
        coreNetworkApi = coreNetworkApi,
        appEventsFeatureApi = appEventsFeatureApi,
        dispatchersProvider = dispatchersProvider,
        appDatabase = appDatabase,
        applicationCoroutineScope = applicationCoroutineScope
    )
}
