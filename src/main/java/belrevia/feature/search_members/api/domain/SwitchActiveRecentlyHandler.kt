/*
 * Handles the SwitchActiveRecently intent by saving the current search criteria with activeType
 * switched to Recently into the factory's search criteria data source. The handler dispatches no
 * message of its own.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_criteria.api.SearchCriteriaData

internal class SwitchActiveRecentlyHandler(private val factory: SearchMembersStoreFactory) : Function2<CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        SearchMembersStore.Intent.SwitchActiveRecently, Unit> {

    override fun invoke(scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>, intent: SearchMembersStore.Intent.SwitchActiveRecently) {
        onSwitchActiveRecently(scope, intent)
    }

    fun onSwitchActiveRecently(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        intent: SearchMembersStore.Intent.SwitchActiveRecently,
    ) {
        // A repeated intent while Recently is already selected leaves the data source untouched.
        if (scope.state().searchCriteriaData.activeType !is SearchCriteriaData.ActiveType.Recently) {
            // copy of current state means only activeType differs from the criteria the store
            // already holds.
            factory.searchCriteriaDataSource.setSearchCriteriaData(
                scope.state().searchCriteriaData.copy(
                    activeType = SearchCriteriaData.ActiveType.Recently
                )
            )
        }
    }

}
