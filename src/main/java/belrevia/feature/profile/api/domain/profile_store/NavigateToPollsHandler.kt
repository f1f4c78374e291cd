/*
 * Profile store handler for opening the polls section. It shares collectPolls with
 * GetMoreVotedPollsHandler but starts only from the Empty status, so reopening the section after a
 * load does not fetch again.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch
/**
 * Handles NavigateToPolls: loads the first page of the member's voted polls if none is loaded yet.
 */
internal class NavigateToPollsHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.NavigateToPolls) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.NavigateToPolls) {
        // Loading or any other status that is not Empty skips the request.
        if (scope.state().pollsData.status is ProfileStore.State.PollsData.Status.Empty) {
            scope.launch(factory.dispatchersProvider.io) {
                scope.collectPolls(factory)
            }
        }
    }
}
