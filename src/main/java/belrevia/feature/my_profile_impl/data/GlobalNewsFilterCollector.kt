/*
 * Wraps a downstream collector, forwarding the matching news to it and silently dropping the rest.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileEventTmp
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the news that should trigger a profile update.
internal class GlobalNewsFilterCollector(private val collector: FlowCollector<GlobalNewsDataSource.GlobalNews>) : FlowCollector<GlobalNewsDataSource.GlobalNews> {

    override suspend fun emit(value: GlobalNewsDataSource.GlobalNews) {
        // && binds before ||, so forOld is checked only for profile-updated events, which pass
        // when it is false; data requests always pass.
        if (value is UpdatedMyProfileEventTmp && !value.forOld || value is NeedUpdateMyProfileDataNews) {
            collector.emit(value)
        }
    }
}
