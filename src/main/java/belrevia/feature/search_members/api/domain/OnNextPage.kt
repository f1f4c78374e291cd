/*
 * Handles the next-page intent by passing the executor scope to the factory's loadNextPage, so the
 * paging logic and its state changes live there.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class OnNextPage(private val factory: SearchMembersStoreFactory) {
    fun onNextPage(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.NextPage
    ) {
        factory.loadNextPage(scope)
    }
}
