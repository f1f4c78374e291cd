package belrevia.feature.search_members.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.FlowCollector

class SearchMembersBootstrapperGlobalNewsFilterCollector<T>(
    private val collector: FlowCollector<GlobalNewsDataSource.GlobalNews>,
    private val types: ArrayList<KClass<*>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be GlobalNews or the cast throws. Matching uses the exact runtime class, so
        // subclasses of listed types are dropped.
        val data = value as GlobalNewsDataSource.GlobalNews
        // Only news whose class is one of the wanted types is passed on
        if (types.contains(data.javaClass.kotlin)) {
            collector.emit(data)
        }
    }

}
