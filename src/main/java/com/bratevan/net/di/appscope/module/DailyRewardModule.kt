/*
 * Dagger module for the daily reward feature. It builds DailyRewardDependencies from six app-level
 * bindings, and it contributes the resolved dependencies into a BaseDependencies map keyed by
 * class.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class DailyRewardModule {

    /**
     * Constructs a new DailyRewardDependenciesImpl on each call, passing the six arguments in the
     * order received.
     */
    @Provides
    fun provideDailyRewardFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router
    ): DailyRewardDependencies = DailyRewardDependenciesImpl(
        context, myProfileFeatureApi, inAppBillingFeatureApi, appEventsFeatureApi, dispatchersProvider, router
    )

    @Provides
    @IntoMap
    @ClassKey(DailyRewardDependencies::class)
    fun provideDailyRewardFeatureDependenciesIntoMap(dependencies: DailyRewardDependencies): BaseDependencies =
        dependencies
}
