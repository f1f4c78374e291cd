/*
 * Sets up the social networks feature. A dependencies object is built from the app variants,
 * activity manager and core network APIs and handed to the feature's component holder, and then
 * the holder's API is returned. No IntoMap binding is declared for these dependencies.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.social_networks.SocialNetworkDataPullApiService
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.social_networks.api.SocialNetworksFeatureApi
import belrevia.feature.social_networks.impl.di.SocialNetworksFeatureComponentHolder
import belrevia.feature.social_networks.impl.di.SocialNetworksFeatureDependencies
import dagger.Module
import dagger.Provides

@Module
class SocialNetworksModule {

    @Provides
    fun provideSocialNetworksFeatureApi(
        dependencies: SocialNetworksFeatureDependencies
    ): SocialNetworksFeatureApi {
        // Initialize is called before getApi each time this unscoped method runs, so the holder
        // receives the dependencies object built for this request.
        SocialNetworksFeatureComponentHolder.initialize(dependencies)
        return SocialNetworksFeatureComponentHolder.getApi()
    }

    @Provides
    fun provideSocialNetworksFeatureDependencies(
        appVariantsFeatureApi: AppVariantsFeatureApi,
        activityManagerFeatureApi: ActivityManagerFeatureApi,
        coreNetworkApi: CoreNetworkApi
    ): SocialNetworksFeatureDependencies {
        return object : SocialNetworksFeatureDependencies {
            override val buildConfigDataSource: BuildConfigDataSource
                get() = appVariantsFeatureApi.buildConfigDataSource

            /**
             * Goes through two levels, the activity manager data source and then its lifecycle
             * processing, on every read.
             */
            override val activityLifecycleProcessing: ActivityLifecycleProcessing
                get() = activityManagerFeatureApi.activityManagerDataSource.activityLifecycleProcessing

            /**
             * A new Retrofit proxy for SocialNetworkDataPullApiService is created from altRetrofit
             * on each read of this property.
             */
            override val socialNetworkDataPullApiService: SocialNetworkDataPullApiService
                get() = coreNetworkApi.altRetrofit.create(SocialNetworkDataPullApiService::class.java)
        }
    }
}
