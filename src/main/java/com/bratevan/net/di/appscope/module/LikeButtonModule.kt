/*
 * Dagger module that assembles the like button's dependencies from profile, event, like-or-not and
 * routing sources, and registers the same object in the class-keyed BaseDependencies map.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class LikeButtonModule {

    @Provides
    fun provideLikeButtonDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        likeOrNotFeatureApi: LikeOrNotFeatureApi,
        globalRouting: GlobalRouting,
        dispatchersProvider: DispatchersProvider
    ): LikeButtonDependencies {
        // Getters forward on every read, so likeOrNotRepository and the data sources are fetched
        // from their feature APIs each time. dispatchersProvider and globalRouting resolve to the
        // function parameters, because locals take precedence over members of the object.
        return object : LikeButtonDependencies {
            override val dispatchersProvider get() = dispatchersProvider
            override val myProfileDataSource get() = myProfileFeatureApi.myProfileDataSource
            override val globalNewsDataSource get() = appEventsFeatureApi.globalNewsDataSource
            override val globalRouting get() = globalRouting
            override val likeOrNotRepository: LikeOrNotRepository get() = likeOrNotFeatureApi.likeOrNotRepository
        }
    }

    /**
     * The map key is LikeButtonDependencies::class, so a lookup by that class returns this
     * instance typed only as BaseDependencies.
     */
    @Provides
    @IntoMap
    @ClassKey(LikeButtonDependencies::class)
    fun toBaseDependencies(
        likeButtonDependencies: LikeButtonDependencies
    ): BaseDependencies = likeButtonDependencies
}
