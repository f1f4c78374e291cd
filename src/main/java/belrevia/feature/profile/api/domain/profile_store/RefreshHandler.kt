/*
 * Passes the Refresh intent straight to the factory's refresh, which cancels any profile load in
 * flight and starts a new one from initialData's username.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles Refresh: loads the member again.
 */
internal class RefreshHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.Refresh) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.Refresh) {
        factory.refresh(scope)
    }
}
