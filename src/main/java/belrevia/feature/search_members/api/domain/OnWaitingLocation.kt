/*
 * Handles the waiting-location intent by dispatching GetLocationWaiting for the reducer, with no
 * navigation or data source call.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object OnWaitingLocation {
    fun onWaitingLocation(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.WaitingLocation
    ) {
        scope.dispatch(SearchMembersStoreFactory.Msg.GetLocationWaiting)
    }
}
