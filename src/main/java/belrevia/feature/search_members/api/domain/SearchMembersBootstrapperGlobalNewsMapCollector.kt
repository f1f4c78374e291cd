/*
 * Handles one news item at a time: it first dispatches the action on the main dispatcher, and only
 * after that does it signal Unit downstream.
 */
package belrevia.feature.search_members.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SearchMembersBootstrapperGlobalNewsMapCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val bootstrapper: SearchMembersStore.SearchMembersBootstrapper,
    private val actionConsumer: (SearchMembersStore.Action) -> Unit,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream emits anything that is not
        // GlobalNews.
        val data = value as GlobalNewsDataSource.GlobalNews
        // withContext suspends until the consumer has run, so actions keep the upstream order.
        withContext(bootstrapper.dispatchersProvider.main) {
            actionConsumer(SearchMembersStore.Action.GlobalNewsReceive(data))
        }
        collector.emit(Unit)
    }

}
