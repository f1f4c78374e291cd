package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles Exit: stops the profile load in flight and closes the menu and the block dialog.
 */
internal class ExitHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.Exit) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.Exit) {
        factory.cancelLoading()
        scope.dispatch(Msg.ContextMenuVisible(false))
        scope.dispatch(Msg.ConfirmBlockUserVisible(false))
    }
}
