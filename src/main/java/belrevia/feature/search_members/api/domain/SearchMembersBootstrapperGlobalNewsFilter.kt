/*
 * Narrows a stream of global news to the kinds listed in types by wrapping the upstream flow and
 * checking each item as it is collected.
 */
package belrevia.feature.search_members.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchMembersBootstrapperGlobalNewsFilter(
    private val flow: Flow<GlobalNewsDataSource.GlobalNews>,
    private val types: ArrayList<KClass<*>>
) : Flow<GlobalNewsDataSource.GlobalNews> {

    override suspend fun collect(collector: FlowCollector<GlobalNewsDataSource.GlobalNews>) {
        // Matching uses the exact runtime class, so a subclass of a listed type is dropped.
        flow.collect(SearchMembersBootstrapperGlobalNewsFilterCollector(collector, types))
    }

}
