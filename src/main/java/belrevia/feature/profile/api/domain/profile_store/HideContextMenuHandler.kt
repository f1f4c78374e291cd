/*
 * Profile store handler without state that dispatches ContextMenuVisible(false) whatever the
 * current state, so repeating the intent just leaves the menu hidden.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles HideContextMenu.
 */
internal object HideContextMenuHandler :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.HideContextMenu) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.HideContextMenu) {
        scope.dispatch(Msg.ContextMenuVisible(false))
    }
}
