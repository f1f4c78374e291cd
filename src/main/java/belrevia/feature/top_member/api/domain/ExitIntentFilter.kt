package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Passes only Exit intents to the handler. True means handled; false leaves the intent for the
 * other registered handlers.
 */
class ExitIntentFilter(
    private val handler: (CoroutineExecutorScope, BounceStore.Intent.Exit) -> Unit
) : (CoroutineExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchExit(
        scope: CoroutineExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        return if (intent is BounceStore.Intent.Exit) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: CoroutineExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchExit(scope, intent)
    }
}
