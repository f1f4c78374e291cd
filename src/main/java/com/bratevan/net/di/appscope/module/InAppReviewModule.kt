/*
 * Dagger module that builds the in-app review feature's dependency object from app-wide APIs and
 * also puts it into the map of BaseDependencies keyed by class. The first provider wraps its
 * parameters in an anonymous InAppReviewDependencies. The second takes that result and contributes
 * it to the multibound map, so both bindings come from the same provider chain.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class InAppReviewModule {
    @Provides
    fun provideInAppReviewDependencies(
        appContext: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        activityManagerFeatureApi: ActivityManagerFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): InAppReviewDependencies {
        // Every property is a getter, so each read goes back to the owning API. For example,
        // activityManagerDataSource calls getActivityManagerDataSource() again on every access and
        // does not cache a result.
        return object : InAppReviewDependencies {
            override val context get() = appContext
            override val myProfileDataSource get() = myProfileFeatureApi.myProfileDataSource
            override val globalNewsDataSource get() = appEventsFeatureApi.globalNewsDataSource
            override val activityManagerDataSource get() = activityManagerFeatureApi.getActivityManagerDataSource()
            override val memberProfileApiService get() = coreNetworkApi.memberProfileApiServiceV2
            override val userApiService get() = coreNetworkApi.userApiService
            /**
             * The right-hand name refers to the function parameter, not to this property, because
             * in Kotlin a local name takes precedence over a member of the object.
             */
            override val dispatchersProvider get() = dispatchersProvider
            override val applicationCoroutineScope get() = applicationCoroutineScope
        }
    }

    @Provides
    @IntoMap
    @ClassKey(InAppReviewDependencies::class)
    fun toBaseDependencies(
        inAppReviewDependencies: InAppReviewDependencies
    ): BaseDependencies = inAppReviewDependencies
}
