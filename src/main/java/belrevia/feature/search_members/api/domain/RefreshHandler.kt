/*
 * Routes the Refresh action to the factory's refreshStore, handing it the executor scope of this
 * store.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class RefreshHandler(private val factory: SearchMembersStoreFactory) : Function2<CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        SearchMembersStore.Action.Refresh, Unit> {

    override fun invoke(scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>, action: SearchMembersStore.Action.Refresh) {
        onRefresh(scope, action)
    }

    fun onRefresh(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        action: SearchMembersStore.Action.Refresh,
    ) {
        // The action's fields are not read; refresh behavior is defined entirely by
        // factory.refreshStore.
        factory.refreshStore(scope)
    }

}
