/*
 * Builds GetAbonementDependencies from eight app-level objects (Context, payments API service,
 * billing, profile API, events and debug logger APIs, dispatchers and a Cicerone Router) and also
 * contributes that object to a multibound map of BaseDependencies keyed by class, under
 * GetAbonementDependencies.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class GetAbonementModule {

    /**
     * Named arguments let the impl receive values in its own order, which differs from this
     * parameter list.
     */
    @Provides
    fun provideGetAbonementDependencies(
        context: Context,
        paymentsApiService: PaymentsApiService,
        belreviaBilling: BelreviaBilling,
        myProfileFeatureApi: MyProfileFeatureApi,
        eventsLoggerFeatureApi: EventsLoggerFeatureApi,
        debugLoggerFeatureApi: DebugLoggerFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router
    ): GetAbonementDependencies = GetAbonementDependenciesImpl(
        context = context,
        myProfileFeatureApi = myProfileFeatureApi,
        paymentsApiService = paymentsApiService,
        belreviaBilling = belreviaBilling,
        dispatchersProvider = dispatchersProvider,
        router = router,
        eventsLoggerFeatureApi = eventsLoggerFeatureApi,
        debugLoggerFeatureApi = debugLoggerFeatureApi
    )

    /**
     * Returns its argument unchanged, upcast to BaseDependencies; another map binding with the
     * same class key would be a duplicate.
     */
    @Provides
    @IntoMap
    @ClassKey(GetAbonementDependencies::class)
    fun provideGetAbonementDependenciesIntoMap(dependencies: GetAbonementDependencies): BaseDependencies =
        dependencies
}
