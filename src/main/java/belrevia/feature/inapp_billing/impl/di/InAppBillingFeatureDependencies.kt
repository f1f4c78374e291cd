/*
 * Lists what the in-app billing component needs from the rest of the app. The component names this
 * interface as a Dagger dependency, so each property here becomes a binding that classes inside
 * the component can inject. The set mixes network API services, app-wide data sources, coroutine
 * dispatchers, and Android-level handles such as a Context and activity lifecycle processing.
 */
package belrevia.feature.inapp_billing.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore

interface InAppBillingFeatureDependencies : BaseDependencies {
    val eventTrackerDataSource: EventTrackerDataSource
    val paymentsApiService: PaymentsApiService
    val memberGetCoinsApiService: MemberGetCoinsApiService
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val context: Context
    val newEventsCounterDataStore: NewEventsCounterDataStore
    /**
     * The component needs this service in addition to paymentsApiService. The two types come from
     * different packages, so the host must supply each one.
     */
    val memberPaymentsApiService: MemberPaymentsApiService
    val activityLifecycleProcessing: ActivityLifecycleProcessing
    val debugLoggerDataSource: DebugLoggerDataSource
}
