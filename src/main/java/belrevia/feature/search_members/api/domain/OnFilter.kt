/*
 * Handles the filter intent by asking the factory's router to open the filter screen, without
 * dispatching any message or changing store state.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class OnFilter(private val factory: SearchMembersStoreFactory) {
    fun onFilter(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.Filter
    ) {
        factory.router.openFilter()
    }
}
