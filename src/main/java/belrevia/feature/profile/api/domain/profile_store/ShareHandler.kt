/*
 * Publishes the loaded profile's share subject and message as a Share label for the screen.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles Share: closes the menu and hands the share text to the screen.
 */
internal object ShareHandler :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.Share) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.Share) {
        // The menu is hidden first, even when nothing can be shared.
        scope.dispatch(Msg.ContextMenuVisible(false))
        // Without a loaded profile or share data, no label is published.
        val data = scope.state().profile?.shareToFriendData ?: return
        scope.publish(ProfileStore.Label.Share(subject = data.subject, message = data.message))
    }
}
