/*
 * Runs its handler for BuyCoins intents only and reports through the Boolean whether the intent
 * matched.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class BuyCoinsIntentFilter(
    private val handler: (BounceExecutorScope, BounceStore.Intent.BuyCoins) -> Unit
) : (BounceExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchBuyCoins(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        // True reports only that the intent matched, not that buying succeeded, since the handler
        // returns Unit.
        return if (intent is BounceStore.Intent.BuyCoins) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchBuyCoins(scope, intent)
    }
}
