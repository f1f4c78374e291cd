/*
 * Lists what the subscription feature takes from the host. DaggerGetAbonementComponent reads the
 * router and dispatchers on each accessor call; the other properties are read only when the store
 * is first built.
 */
package belrevia.feature.get_abonement.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Everything the subscription screen takes from the host.
 */
interface GetAbonementDependencies : BaseDependencies {
    /**
     * Passed to the repository when the store is first built.
     */
    val paymentsApiService: PaymentsApiService
    /**
     * Passed to the repository when the store is first built.
     */
    val belreviaBilling: BelreviaBilling
    /**
     * Read both for the store and on each getDispatchersProvider call.
     */
    val dispatchersProvider: DispatchersProvider
    val eventTrackerDataSource: EventTrackerDataSource
    /**
     * Given to both the repository and the store factory.
     */
    val myProfileDataSource: MyProfileDataSource
    /**
     * Must not be null; the component checks it on each call.
     */
    val abonementRouter: GetAbonementRouter
    val debugLoggerDataSource: DebugLoggerDataSource
}
