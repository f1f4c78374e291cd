/*
 * Declares Dagger bindings for the wheel of fortune feature. One assembles
 * WheelFortuneDependencies from a Context, four API objects, a Cicerone Router and a
 * DispatchersProvider. The other registers that binding in the BaseDependencies map under the
 * WheelFortuneDependencies class key.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class WheelFortuneModule {

    /**
     * Arguments are passed by name, so their order in this call does not have to follow the
     * parameter list; appEventsFeatureApi comes last here and still reaches the right parameter.
     */
    @Provides
    fun provideWheelFortuneFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        router: Router,
        dispatchersProvider: DispatchersProvider
    ): WheelFortuneDependencies = WheelFortuneDependenciesImpl(
        context = context,
        myProfileFeatureApi = myProfileFeatureApi,
        inAppBillingFeatureApi = inAppBillingFeatureApi,
        coreNetworkApi = coreNetworkApi,
        router = router,
        dispatchersProvider = dispatchersProvider,
        appEventsFeatureApi = appEventsFeatureApi
    )

    /**
     * Returns its argument unchanged, so the map value is the object the binding above supplies
     * for that request.
     */
    @Provides
    @IntoMap
    @ClassKey(WheelFortuneDependencies::class)
    fun provideWheelFortuneDependenciesIntoMap(dependencies: WheelFortuneDependencies): BaseDependencies =
        dependencies
}
