/*
 * Turns each global news item into a GlobalNewsReceive action for the store, then emits Unit
 * downstream so collectors learn only that an item was handled.
 */
package belrevia.feature.search_members.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchMembersBootstrapperGlobalNewsMap(
    private val flow: Flow<GlobalNewsDataSource.GlobalNews>,
    private val bootstrapper: SearchMembersStore.SearchMembersBootstrapper,
    private val actionConsumer: (SearchMembersStore.Action) -> Unit,
) : Flow<Unit> {

    /**
     * Nothing happens until this is collected, and each collect subscribes to the upstream flow
     * again.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(
            SearchMembersBootstrapperGlobalNewsMapCollector(
                collector = collector,
                bootstrapper = bootstrapper,
                actionConsumer = actionConsumer
            )
        )
    }

}
