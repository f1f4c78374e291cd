/*
 * Sends the add or remove request on the io dispatcher and, after a successful result, dispatches
 * ChangeFavoriteStatus on main with the target value.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
/**
 * Handles SwitchFavoritesStatus: adds the member to favourites or removes them; the state changes once the server agrees.
 */
internal class SwitchFavoritesStatusHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.SwitchFavoritesStatus) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.SwitchFavoritesStatus) {
        // Without a loaded profile there is no username to send, so nothing happens.
        val profile = scope.state().profile ?: return
        // Fixed from the state at the time of the intent, so isFavorite false sends addToFavorites
        // and later dispatches true.
        val makeFavorite = !profile.isFavorite
        scope.launch(factory.dispatchersProvider.io) {
            val request = if (makeFavorite) factory.profileDataSource.addToFavorites(profile.username)
            else factory.profileDataSource.removeFromFavorites(profile.username)
            // Loading and failed results dispatch nothing, so the flag keeps its old value when
            // the request fails.
            request.collect { result ->
                if (result is ApiResult.Success) {
                    withContext(factory.dispatchersProvider.main) {
                        scope.dispatch(Msg.ChangeFavoriteStatus(makeFavorite))
                    }
                }
            }
        }
    }
}
