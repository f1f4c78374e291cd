package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles CopyUserId: closes the menu and hands the member id to the screen to copy.
 */
internal object CopyUserIdHandler :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.CopyUserId) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.CopyUserId) {
        scope.dispatch(Msg.ContextMenuVisible(false))
        val profile = scope.state().profile ?: return
        scope.publish(ProfileStore.Label.CopyUserId(userId = profile.userId))
    }
}
