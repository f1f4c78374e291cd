/*
 * Handles the refresh intent by passing the executor scope to the factory's refreshStore, which
 * does the reload; nothing else happens here.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class OnRefresh(private val factory: SearchMembersStoreFactory) {
    fun onRefresh(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.Refresh
    ) {
        factory.refreshStore(scope)
    }
}
