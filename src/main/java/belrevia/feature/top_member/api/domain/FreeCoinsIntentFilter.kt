/*
 * Calls its handler for FreeCoins intents and returns whether the intent was one, leaving every
 * other intent untouched.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class FreeCoinsIntentFilter(
    private val handler: (BounceExecutorScope, BounceStore.Intent.FreeCoins) -> Unit
) : (BounceExecutorScope, BounceStore.Intent) -> Boolean {
    /**
     * invoke only forwards here, so the class can be passed wherever a (scope, intent) -> Boolean
     * function is expected.
     */
    private fun dispatchFreeCoins(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        return if (intent is BounceStore.Intent.FreeCoins) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchFreeCoins(scope, intent)
    }
}
