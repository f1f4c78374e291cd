/*
 * Shows the context menu by dispatching ContextMenuVisible(true); the Share and UnblockUser
 * handlers dispatch false to hide it again.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles ShowContextMenu.
 */
internal object ShowContextMenuHandler :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.ShowContextMenu) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.ShowContextMenu) {
        scope.dispatch(Msg.ContextMenuVisible(true))
    }
}
