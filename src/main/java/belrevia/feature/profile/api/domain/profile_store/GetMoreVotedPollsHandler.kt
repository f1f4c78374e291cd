/*
 * Profile store handler that shares collectPolls with NavigateToPollsHandler. The collection runs
 * on the io dispatcher in the executor's scope, so it is cancelled along with that scope.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch
/**
 * Handles GetMoreVotedPolls: loads the next page of voted polls unless one is loading.
 */
internal class GetMoreVotedPollsHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.GetMoreVotedPolls) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.GetMoreVotedPolls) {
        // The Loading check keeps a second request from starting while a page is still loading;
        // every other status, Empty included, goes on.
        if (scope.state().pollsData.status is ProfileStore.State.PollsData.Status.Loading) return
        scope.launch(factory.dispatchersProvider.io) {
            scope.collectPolls(factory)
        }
    }
}
