/*
 * Supplies ProfileDependencies to the profile screen. It combines resources, routing, dispatchers,
 * profile and app-event data sources, and three network services. The same object is also
 * registered as BaseDependencies in a Dagger map keyed by ProfileDependencies::class, so it can be
 * reached by its own type or through the map.
 */
package com.bratevan.net.di.appscope.module

import android.content.res.Resources
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.polls.PollsApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.profile.impl.presentation.profile.di.ProfileDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class ProfileModule {
    @Provides
    fun provideProfileDependencies(
        resources: Resources,
        myProfileFeatureApi: MyProfileFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        globalRouting: GlobalRouting,
        dispatchersProvider: DispatchersProvider
    ): ProfileDependencies {
        // globalRouting, dispatchersProvider and resources return the provider's parameters,
        // because a parameter shadows the same-named property inside the object. The other getters
        // forward to feature APIs on every read.
        return object : ProfileDependencies {

            override val globalRouting: GlobalRouting
                get() = globalRouting
            override val dispatchersProvider: DispatchersProvider
                get() = dispatchersProvider
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val resources: Resources
                get() = resources
            /**
             * All three services are read as ready-made properties of CoreNetworkApi. No new
             * Retrofit proxy is created here, unlike the altRetrofit.create calls in
             * PhoneNumberModule and PopupsModule.
             */
            override val pollsApiService: PollsApiService
                get() = coreNetworkApi.pollsApiService
            override val likeOrNotApiService: LikeOrNotApiService
                get() = coreNetworkApi.likeOrNotApiService
            override val userApiService: UserApiService
                get() = coreNetworkApi.userApiService

        }
    }
    /**
     * Map entry keyed by the ProfileDependencies class; the body only upcasts the object that
     * provideProfileDependencies builds.
     */
    @Provides
    @IntoMap
    @ClassKey(ProfileDependencies::class)
    fun provideBaseDependencies(
        profileDependencies: ProfileDependencies
    ):BaseDependencies{
        return profileDependencies
    }

}
