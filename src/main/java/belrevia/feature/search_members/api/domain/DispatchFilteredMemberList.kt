/*
 * Wraps a mutable member list and, on each run, sends it to the search members store as an
 * UpdateMemberList message through the executor scope.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.models.SearchMember

class DispatchFilteredMemberList(
    private val scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    private val list: ArrayList<SearchMember>
) {
    fun run() {
        scope.dispatch(SearchMembersStoreFactory.Msg.UpdateMemberList(this.list))
    }
}
