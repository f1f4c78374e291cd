/*
 * Sends one Refresh action to the store on the main dispatcher and suspends until the consumer has
 * returned.
 */
package belrevia.feature.search_members.api.domain

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SearchMembersBootstrapperRefresh(
    private val bootstrapper: SearchMembersStore.SearchMembersBootstrapper,
    private val actionConsumer: (SearchMembersStore.Action) -> Unit,
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        withContext(bootstrapper.dispatchersProvider.main) {
            actionConsumer(SearchMembersStore.Action.Refresh)
        }
    }

}
