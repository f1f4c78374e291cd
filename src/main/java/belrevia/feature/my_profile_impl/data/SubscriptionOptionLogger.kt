/*
 * Writes each subscription option it receives to the Crashlytics log as a fixed string that names
 * the option.
 */
package belrevia.feature.my_profile_impl.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import kotlinx.coroutines.flow.FlowCollector

internal object SubscriptionOptionLogger : FlowCollector<SubscriptionsOption> {

    override suspend fun emit(value: SubscriptionsOption) {
        // This when has no else branch, so it compiles only while these three cases cover every
        // option; a new option needs its own branch here.
        val text = when (value) {
            SubscriptionsOption.Free -> {
                "SubscriptionsOption.Free"
            }
            SubscriptionsOption.PaidClose -> {
                "SubscriptionsOption.PaidClose"
            }
            SubscriptionsOption.PaidOpen -> {
                "SubscriptionsOption.PaidOpen"
            }
        }
        FirebaseCrashlytics.getInstance().log(text)
    }
}
