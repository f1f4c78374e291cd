/*
 * Profile store handler that starts the screen; it hands the load to the factory's refresh with
 * the same executor scope.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles Init: keeps the initial data, then loads the member.
 */
internal class InitHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.Init) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.Init) {
        // Init is dispatched first, so the initial data is already in state when refresh runs.
        scope.dispatch(Msg.Init(intent.initialData))
        factory.refresh(scope)
    }
}
