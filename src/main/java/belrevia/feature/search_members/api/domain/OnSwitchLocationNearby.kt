/*
 * Switches the search to nearby location by writing a copy of the current criteria, with Nearby as
 * the type, to the criteria data source.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_criteria.api.SearchCriteriaData

internal class OnSwitchLocationNearby(private val factory: SearchMembersStoreFactory) {
    fun onSwitchLocationNearby(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.SwitchLocationNearby
    ) {
        // The type check skips the write when Nearby is already selected, so repeated taps do not
        // write the same criteria again.
        if (scope.state().searchCriteriaData.searchLocationType !is SearchCriteriaData.SearchLocationType.Nearby) {
            factory.searchCriteriaDataSource.setSearchCriteriaData(
                scope.state().searchCriteriaData.copy(
                    searchLocationType = SearchCriteriaData.SearchLocationType.Nearby
                )
            )
        }
    }
}
