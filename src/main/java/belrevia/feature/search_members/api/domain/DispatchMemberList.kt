package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.models.SearchMember

/**
 * Sends a read-only member list to the search members store as an UpdateMemberList message each
 * time run is called.
 */
class DispatchMemberList(
    private val scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    private val list: List<SearchMember>
) {
    fun run() {
        scope.dispatch(SearchMembersStoreFactory.Msg.UpdateMemberList(this.list))
    }
}
