/*
 * Supplies the like-or-not feature with a network service, a database DAO and the global news
 * source, each fetched on demand from app-wide objects.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi

class LikeOrNotFeatureDependenciesImpl(
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val coreNetworkApi: CoreNetworkApi,
    private val appEventsFeatureApi: AppEventsFeatureApi,
    private val dispatchersProvider: DispatchersProvider,
    private val appDatabase: AppDatabase,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
) : LikeOrNotFeatureDependencies {

    // A new service instance is created on every call
    override val likeOrNotApiService: LikeOrNotApiService get() {
        // Retrofit's create returns a proxy that implements LikeOrNotApiService from its
        // annotations. The proxy uses the base URL and converters configured on the shared
        // retrofit instance.
        return coreNetworkApi.retrofit.create(LikeOrNotApiService::class.java)
    }

    /**
     * Forwards to the shared AppDatabase, so the DAO works against the same database as the rest
     * of the app.
     */
    override val unlockLikesDao: UnlockLikesDao get() {
        return appDatabase.unlockLikesDao
    }

    override val globalNewsDataSource: GlobalNewsDataSource get() {
        return appEventsFeatureApi.globalNewsDataSource
    }
}
