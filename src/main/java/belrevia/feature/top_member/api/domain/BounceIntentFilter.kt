/*
 * Lets a handler for Bounce intents serve as a predicate over any store intent. A Bounce intent
 * goes to the handler and yields true, and any other intent yields false with the handler not
 * called.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class BounceIntentFilter(
    private val handler: (BounceExecutorScope, BounceStore.Intent.Bounce) -> Unit
) : (BounceExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchBounce(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        return if (intent is BounceStore.Intent.Bounce) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchBounce(scope, intent)
    }
}
