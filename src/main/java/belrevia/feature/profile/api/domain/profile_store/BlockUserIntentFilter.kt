/*
 * Wraps a BlockUser handler as a predicate over scope and intent: it runs the handler only for
 * BlockUser and returns whether it did.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class BlockUserIntentFilter(
        private val handler: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>.(ProfileStore.Intent) -> Unit
) : (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent) -> Boolean {

    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent): Boolean {
        return handleBlockUser(scope, intent)
    }

    private fun handleBlockUser(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent): Boolean
    {
        // Other intents return false without calling the handler, which receives the intent still
        // typed as ProfileStore.Intent.
        return if (intent is ProfileStore.Intent.BlockUser) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }
}
