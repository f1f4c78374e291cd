/*
 * Wires the game-of-sympathy feature. The repository is assembled from API services exposed
 * directly by CoreNetworkApi, profile and search-filter data, the advertising and image-cache
 * repositories, preferences, settings, push and global news sources. The feature then combines
 * that repository with the like-or-not repository, the profile and news sources, and
 * DispatchersProvider. All providers are unscoped, so each request rebuilds its whole chain.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import belrevia.feature.like_or_not.impl.data.GameOfSympathyRepositoryImpl
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import dagger.Module
import dagger.Provides

@Module
class GameOfSympathyModule {

    /**
     * This creates a new Retrofit proxy from CoreNetworkApi's altRetrofit on every request for
     * GameOfSympathyApiService.
     */
    @Provides
    fun provideApiService(coreNetworkApi: CoreNetworkApi): GameOfSympathyApiService =
        coreNetworkApi.altRetrofit.create(GameOfSympathyApiService::class.java)

    /**
     * Three API services are read as properties of CoreNetworkApi. searchFilterData and
     * myProfileDataSource both come from MyProfileFeatureApi. All eleven values are positional, so
     * their order must match GameOfSympathyRepositoryImpl's constructor.
     */
    @Provides
    fun provideGameOfSympathyRepository(
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        advertisingRepository: AdvertisingRepository,
        imagesCacheRepository: ImagesCacheRepository,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        appSettingsFeatureApi: AppSettingsFeatureApi,
        pushNotificationsFeatureApi: PushNotificationsFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi
    ): GameOfSympathyRepository =
        GameOfSympathyRepositoryImpl(
            myProfileFeatureApi.searchFilterData,
            myProfileFeatureApi.myProfileDataSource,
            coreNetworkApi.gameOfSympathyApiService,
            coreNetworkApi.likeOrNotApiService,
            coreNetworkApi.memberSpendCoinsApiService,
            advertisingRepository,
            imagesCacheRepository,
            coreAppPreferencesApi.persistentAppPreferencesDataSource,
            appSettingsFeatureApi.appSettingsDataSource,
            pushNotificationsFeatureApi.getDataSource(),
            appEventsFeatureApi.globalNewsDataSource
        )

    /**
     * The repository arrives as the GameOfSympathyRepository interface bound above. The
     * like-or-not repository and the profile and news sources are pulled out of their feature APIs
     * before construction. Because nothing is scoped, each new feature gets its own new
     * GameOfSympathyRepositoryImpl.
     */
    @Provides
    fun provideGameOfSympathyFeature(
        gameOfSympathyRepository: GameOfSympathyRepository,
        advertisingRepository: AdvertisingRepository,
        myProfileFeatureApi: MyProfileFeatureApi,
        likeOrNotFeatureApi: LikeOrNotFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider
    ): GameOfSympathyFeature = GameOfSympathyFeature(
        gameOfSympathyRepository,
        advertisingRepository,
        likeOrNotFeatureApi.likeOrNotRepository,
        myProfileFeatureApi.myProfileDataSource,
        appEventsFeatureApi.globalNewsDataSource,
        dispatchersProvider
    )

}
