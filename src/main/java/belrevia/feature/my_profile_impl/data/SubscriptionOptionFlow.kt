/*
 * Derives a subscription-option flow from a profile flow: each collection runs the profile flow
 * through a new mapping collector, so nothing is emitted for nulls.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionOptionFlow(private val flow: Flow<MyProfile?>): Flow<SubscriptionsOption> {

    override suspend fun collect(collector: FlowCollector<SubscriptionsOption>) {
        flow.collect(SubscriptionMapCollector(collector))
    }
}
