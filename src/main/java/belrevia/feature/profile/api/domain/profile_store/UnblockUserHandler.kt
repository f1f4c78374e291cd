/*
 * After the server reports the unblock succeeded, calls the factory's refresh so the profile is
 * loaded again; a failed unblock changes nothing but the hidden menu.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
/**
 * Handles UnblockUser: unblocks the member and loads the profile again.
 */
internal class UnblockUserHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.UnblockUser) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.UnblockUser) {
        // Without a username nothing happens, not even hiding the menu.
        val username = scope.state().initialData?.username ?: return
        scope.dispatch(Msg.ContextMenuVisible(false))
        scope.launch(factory.dispatchersProvider.io) {
            factory.profileDataSource.unblock(username).collect {
                if (it is ApiResult.Success) {
                    // refresh runs on main, where it reads the state and replaces profileJob.
                    withContext(factory.dispatchersProvider.main) { factory.refresh(scope) }
                }
            }
        }
    }
}
