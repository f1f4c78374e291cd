/*
 * Builds the RewardLikeDependencies object by forwarding to the profile, app events and billing
 * feature APIs. It also contributes that same object to the map of BaseDependencies keyed by the
 * RewardLikeDependencies class. The provider is unscoped, so every injection builds a new
 * forwarding object.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di.RewardLikeDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class RewardLikeModule {

    @Provides
    fun provideRewardLikeDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        dispatchers: DispatchersProvider
    ): RewardLikeDependencies {

        return object : RewardLikeDependencies {

            /**
             * Each getter forwards to its feature API at read time, so callers see what that API
             * returns now, not a value captured when this object was built.
             */
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource

            override val freeCoinsRepository: FreeCoinsRepository
                get() = inAppBillingFeatureApi.freeCoinsRepository

            override val dispatchersProvider: DispatchersProvider
                get() = dispatchers
        }
    }

    @Provides
    @IntoMap
    @ClassKey(RewardLikeDependencies::class)
    fun provideRewardLikeBaseDependencies(
        rewardLikeDependencies: RewardLikeDependencies
    ): BaseDependencies {

        // The same instance is returned, typed as BaseDependencies; the ClassKey lets a lookup by
        // RewardLikeDependencies::class find it.
        return rewardLikeDependencies
    }

}
