/*
 * Handles the SwitchActiveAll intent by writing search criteria with activeType set to All into
 * the factory's search criteria data source. No message is dispatched here; the handler only
 * updates the data source.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_criteria.api.SearchCriteriaData

internal class SwitchActiveAllHandler(private val factory: SearchMembersStoreFactory) : Function2<CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        SearchMembersStore.Intent.SwitchActiveAll, Unit> {

    override fun invoke(scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>, intent: SearchMembersStore.Intent.SwitchActiveAll) {
        onSwitchActiveAll(scope, intent)
    }

    fun onSwitchActiveAll(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        intent: SearchMembersStore.Intent.SwitchActiveAll,
    ) {
        // Skips the write when All is already selected, so repeated intents do not push identical
        // criteria to the data source.
        if (scope.state().searchCriteriaData.activeType !is SearchCriteriaData.ActiveType.All) {
            // copy keeps every other criteria field from current state and changes only
            // activeType.
            factory.searchCriteriaDataSource.setSearchCriteriaData(
                scope.state().searchCriteriaData.copy(
                    activeType = SearchCriteriaData.ActiveType.All
                )
            )
        }
    }

}
