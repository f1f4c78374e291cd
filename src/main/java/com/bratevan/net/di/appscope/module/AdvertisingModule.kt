/*
 * Builds the advertising feature's dependencies and the concrete repository behind them. Dagger
 * resolves AdvertisingRepository through the provider below, which takes eleven collaborators from
 * the context, feature APIs, network API, image cache and coroutine utilities. The resulting
 * repository is passed into the dependencies object. That object is then published into the
 * BaseDependencies map under AdvertisingDependencies::class.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.impl.data.AdvertisingRepositoryImpl
import belrevia.feature.advertising.impl.presentation.profile_ad.binder.di.AdvertisingDependencies
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class AdvertisingModule {

    @Provides
    fun provideAdvertisingDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        advertisingRepository: AdvertisingRepository,
        promoRouter: PromoRouter,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): AdvertisingDependencies {
        // Inside this object each unqualified name refers to the captured parameter, because local
        // names take priority over the object's own members. The getters therefore return the
        // injected values instead of calling themselves.
        return object : AdvertisingDependencies {
            override val advertisingRepository: AdvertisingRepository get() = advertisingRepository
            override val dispatchersProvider: DispatchersProvider get() = dispatchersProvider
            /**
             * Profile data is looked up from the feature API on every read. The other three
             * members return the values injected when this object was made.
             */
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val promoRouter: PromoRouter get() = promoRouter
        }
    }

    /**
     * Multibinding contribution keyed by the interface class, so lookups by
     * AdvertisingDependencies::class receive this object.
     */
    @Provides
    @IntoMap
    @ClassKey(AdvertisingDependencies::class)
    fun asBaseDependencies(
        advertisingDependencies: AdvertisingDependencies
    ): BaseDependencies = advertisingDependencies

    /**
     * No scope is declared, so each request for AdvertisingRepository builds a new
     * AdvertisingRepositoryImpl. The arguments are positional, and their order must match the
     * constructor.
     */
    @Provides
    fun provideAdvertisingRepository(
        applicationContext: Context,
        activityManagerFeatureApi: ActivityManagerFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
        imagesCacheRepository: ImagesCacheRepository,
    ): AdvertisingRepository {
        return AdvertisingRepositoryImpl(
            applicationContext,
            myProfileFeatureApi.myProfileDataSource,
            appEventsFeatureApi.globalNewsDataSource,
            coreAppPreferencesApi.userAppPreferencesDataSource,
            coreAppPreferencesApi.persistentAppPreferencesDataSource,
            activityManagerFeatureApi.activityManagerDataSource,
            coreNetworkApi.adApiService,
            imagesCacheRepository,
            coreNetworkApi.networkHostDataStore,
            dispatchersProvider,
            applicationCoroutineScope
        )
    }
}
