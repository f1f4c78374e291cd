/*
 * Builds chat start data from the loaded profile and asks global routing to open the chat; the
 * photo is the main photo's thumbnail url, or null when there is no main photo.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.utils.domain.models.ChatInitialData
/**
 * Handles ShowChat: opens the chat with the member once the profile is loaded.
 */
internal class ShowChatHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.ShowChat) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.ShowChat) {
        // Before the profile loads the intent is ignored, since the chat needs its user id.
        val profile = scope.state().profile ?: return
        factory.globalRouting.openChat(
            ChatInitialData(
                userId = profile.userId,
                username = profile.username,
                gender = profile.gender,
                photoUrl = profile.photosData.mainPhoto?.thumbUrl
            )
        )
    }
}
