/*
 * Maps each profile emission to its subscription option for a downstream collector, skipping null
 * profiles and profiles without an option.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionMapCollector(private val collector: FlowCollector<SubscriptionsOption>) : FlowCollector<MyProfile?> {

    override suspend fun emit(value: MyProfile?) {
        value?.subscriptionsOption?.let { collector.emit(it) }
    }
}
