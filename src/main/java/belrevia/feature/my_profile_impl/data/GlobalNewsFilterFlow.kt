/*
 * Exposes a news flow with filtering applied: each collection runs the upstream flow through a new
 * filtering collector that wraps the caller's collector.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GlobalNewsFilterFlow(private val flow: Flow<GlobalNewsDataSource.GlobalNews>): Flow<GlobalNewsDataSource.GlobalNews> {

    override suspend fun collect(collector: FlowCollector<GlobalNewsDataSource.GlobalNews>) {
        flow.collect(GlobalNewsFilterCollector(collector))
    }
}
