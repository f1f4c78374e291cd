/*
 * Adapts a handler for Back intents into a predicate over any store intent: it calls the handler
 * and returns true only for Back.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class BackIntentFilter(
    private val handler: (BounceExecutorScope, BounceStore.Intent.Back) -> Unit
) : (BounceExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchBack(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        // The is-check smart-casts intent to Back, so the handler receives it typed.
        return if (intent is BounceStore.Intent.Back) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchBack(scope, intent)
    }
}
