/*
 * Declares the Dagger bindings for the coins feature. One method assembles a GetCoinsDependencies
 * from eight app-level objects. A second method republishes that same object as a BaseDependencies
 * entry in a class-keyed map. The map entry is fed by the first binding, so whatever the first
 * method builds is what the map holds under the GetCoinsDependencies key.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.popups.api.PopupsFeatureApi

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class GetCoinsModule {

    /**
     * Builds a new GetCoinsDependenciesImpl on each call. The arguments are passed by name, so
     * their order here can differ from the parameter list without mixing values up.
     */
    @Provides
    fun provideGetCoinsDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        advertisingRepository: AdvertisingRepository,
        popupsFeatureApi: PopupsFeatureApi,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router
    ): GetCoinsDependencies = GetCoinsDependenciesImpl(
        context = context,
        myProfileFeatureApi = myProfileFeatureApi,
        inAppBillingFeatureApi = inAppBillingFeatureApi,
        advertisingRepository = advertisingRepository,
        popupsFeatureApi = popupsFeatureApi,
        dispatchersProvider = dispatchersProvider,
        router = router,
        newEventsCounterFeatureApi = newEventsCounterFeatureApi
    )

    @Provides
    @IntoMap
    @ClassKey(GetCoinsDependencies::class)
    fun provideGetCoinsDependenciesIntoMap(dependencies: GetCoinsDependencies): BaseDependencies = dependencies
}
