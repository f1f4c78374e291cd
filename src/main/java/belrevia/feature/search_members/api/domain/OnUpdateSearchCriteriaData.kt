/*
 * Applies new search criteria to the store and then decides how to reload. The new criteria are
 * dispatched first, together with the profile's gayRolesDictionary. A switch into nearby mode then
 * requests the location and clears the store, and every other change refreshes it.
 */
package belrevia.feature.search_members.api.domain

import android.util.Log
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_criteria.api.SearchCriteriaData
import kotlinx.coroutines.launch

internal class OnUpdateSearchCriteriaData(private val factory: SearchMembersStoreFactory) {
    fun onUpdateSearchCriteriaData(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        action: SearchMembersStore.Action.UpdateSearchCriteriaData
    ) {
        Log.e("SearchMembersStore", "Action.UpdateSearchCriteriaData")
        // The previous type has to be read before the dispatch below replaces the criteria in
        // state.
        val prevSearchLocationType = scope.state().searchCriteriaData.searchLocationType
        scope.dispatch(
            SearchMembersStoreFactory.Msg.UpdateSearchCriteria(
                searchCriteriaData = action.searchCriteriaData,
                gayRolesDictionary = factory.myProfileDataSource.myProfile.gayRolesDictionary
            )
        )

        val newSearchLocationType = action.searchCriteriaData.searchLocationType

        // E.g. Region to Nearby takes this branch, while Nearby to Nearby or Nearby to Region
        // refreshes instead.
        if (newSearchLocationType != prevSearchLocationType && newSearchLocationType is SearchCriteriaData.SearchLocationType.Nearby) {
            // switch location nearby
            scope.launch(factory.dispatchersProvider.main) {
                scope.dispatch(SearchMembersStoreFactory.Msg.RequestLocationAuto)
                // Clears the store instead of refreshing it, right after the location request has
                // been dispatched.
                factory.clearStore(scope)
            }
        } else {
            factory.refreshStore(scope)
        }
    }
}
