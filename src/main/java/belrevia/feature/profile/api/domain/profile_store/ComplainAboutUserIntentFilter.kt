/*
 * Wraps a ComplainAboutUser handler as a predicate over scope and intent: it runs the handler only
 * for ComplainAboutUser and returns whether it did.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ComplainAboutUserIntentFilter(
        private val handler: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>.(ProfileStore.Intent) -> Unit
) : (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent) -> Boolean {

    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent): Boolean {
        return handleComplainAboutUser(scope, intent)
    }

    private fun handleComplainAboutUser(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent): Boolean
    {
        // Other intents return false without calling the handler, which receives the intent still
        // typed as ProfileStore.Intent.
        return if (intent is ProfileStore.Intent.ComplainAboutUser) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }
}
