/*
 * Adapts app-level feature APIs to the GetAbonementDependencies contract used by the abonement
 * purchase feature. Payments, billing and dispatchers pass straight through as constructor
 * overrides. Event tracking, profile, routing and debug logging are resolved through getters, so
 * each read asks the owning feature API again.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class GetAbonementDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    override val paymentsApiService: PaymentsApiService,
    override val belreviaBilling: BelreviaBilling,
    override val dispatchersProvider: DispatchersProvider,
    private val router: Router,
    private val eventsLoggerFeatureApi: EventsLoggerFeatureApi,
    private val debugLoggerFeatureApi: DebugLoggerFeatureApi
) : GetAbonementDependencies {
    override val eventTrackerDataSource: EventTrackerDataSource
        get() = eventsLoggerFeatureApi.getEventTrackerDataSource()

    override val myProfileDataSource: MyProfileDataSource
        get() = myProfileFeatureApi.myProfileDataSource

    /**
     * Each read wraps the shared Cicerone Router in a new GetAbonementRouterImpl, so abonement
     * navigation runs on the app-wide navigation stack.
     */
    override val abonementRouter: GetAbonementRouter
        get() = GetAbonementRouterImpl(router)

    /**
     * Goes through getDataSource on each read rather than keeping one logger reference.
     */
    override val debugLoggerDataSource: DebugLoggerDataSource
        get() = debugLoggerFeatureApi.getDataSource()
}
