/*
 * Passes Unsubscribe intents to its handler and returns true, and returns false without side
 * effects for every other intent.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class UnsubscribeIntentFilter(
    private val handler: (BounceExecutorScope, BounceStore.Intent.Unsubscribe) -> Unit
) : (BounceExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchUnsubscribe(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        // True only reports that the intent matched, because the handler returns Unit.
        return if (intent is BounceStore.Intent.Unsubscribe) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchUnsubscribe(scope, intent)
    }
}
