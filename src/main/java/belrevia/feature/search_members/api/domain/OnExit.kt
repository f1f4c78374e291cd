/*
 * Handles the exit intent by publishing a NavigationBack label, leaving navigation to whoever
 * subscribes to the store's labels, and does not change state.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object OnExit {
    fun onExit(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.Exit
    ) {
        scope.publish(SearchMembersStore.Label.NavigationBack)
    }
}
