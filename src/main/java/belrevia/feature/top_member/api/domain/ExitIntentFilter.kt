/*
 * Wraps an Exit handler as a (scope, intent) -> Boolean check that runs the handler and answers
 * true only for Exit.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class ExitIntentFilter(
    private val handler: (BounceExecutorScope, BounceStore.Intent.Exit) -> Unit
) : (BounceExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchExit(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        return if (intent is BounceStore.Intent.Exit) {
            handler(scope, intent)
            true
        } else {
            // Any non-Exit intent yields false, and the handler is not called.
            false
        }
    }

    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchExit(scope, intent)
    }
}
