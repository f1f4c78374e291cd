/*
 * Handles the SwitchActiveOnline intent by storing the current search criteria with activeType
 * changed to OnlineOnly in the factory's search criteria data source. Nothing is dispatched to the
 * store from this handler.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_criteria.api.SearchCriteriaData

internal class SwitchActiveOnlineHandler(private val factory: SearchMembersStoreFactory) : Function2<CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        SearchMembersStore.Intent.SwitchActiveOnline, Unit> {

    override fun invoke(scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>, intent: SearchMembersStore.Intent.SwitchActiveOnline) {
        onSwitchActiveOnline(scope, intent)
    }

    fun onSwitchActiveOnline(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        intent: SearchMembersStore.Intent.SwitchActiveOnline,
    ) {
        // When OnlineOnly is already active the call does nothing, so the data source receives no
        // redundant update.
        if (scope.state().searchCriteriaData.activeType !is SearchCriteriaData.ActiveType.OnlineOnly) {
            // Built from current state via copy, so all criteria fields other than activeType stay
            // as they are.
            factory.searchCriteriaDataSource.setSearchCriteriaData(
                scope.state().searchCriteriaData.copy(
                    activeType = SearchCriteriaData.ActiveType.OnlineOnly
                )
            )
        }
    }

}
