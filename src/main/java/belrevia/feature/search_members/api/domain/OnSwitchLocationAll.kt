/*
 * Switches the search to region-wide location by writing a copy of the current criteria, with
 * Region as the type, to the criteria data source. The write is skipped when Region is already
 * selected, so repeated taps write nothing.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_criteria.api.SearchCriteriaData

internal class OnSwitchLocationAll(private val factory: SearchMembersStoreFactory) {
    fun onSwitchLocationAll(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.SwitchLocationAll
    ) {
        if (scope.state().searchCriteriaData.searchLocationType != SearchCriteriaData.SearchLocationType.Region) {
            factory.searchCriteriaDataSource.setSearchCriteriaData(
                scope.state().searchCriteriaData.copy(
                    searchLocationType = SearchCriteriaData.SearchLocationType.Region
                )
            )
        }
    }
}
