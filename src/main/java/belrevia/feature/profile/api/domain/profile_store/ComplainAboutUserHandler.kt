/*
 * Profile store handler built with the store factory because it needs the factory's globalRouting.
 * It runs synchronously on the executor scope and launches no coroutine.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles ComplainAboutUser: closes the menu and opens the complaint card for the member.
 */
internal class ComplainAboutUserHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.ComplainAboutUser) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.ComplainAboutUser) {
        // The menu is closed before the profile check, so it closes even when no profile is loaded
        // and nothing else happens.
        scope.dispatch(Msg.ContextMenuVisible(false))
        val profile = scope.state().profile ?: return
        // If the main photo is missing, orEmpty passes an empty thumbnail URL.
        factory.globalRouting.openUserCard(
            userId = profile.userId,
            name = profile.name,
            age = profile.age,
            location = profile.locationData.title,
            thumbUrl = profile.photosData.mainPhoto?.thumbUrl.orEmpty(),
            gender = profile.gender
        )
    }
}
