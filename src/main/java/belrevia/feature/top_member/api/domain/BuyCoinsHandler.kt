/*
 * Answers the BuyCoins intent by publishing only the NavigationBuyCoins label, with no state
 * change and no network call.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object BuyCoinsHandler : Function2<BounceExecutorScope, BounceStore.Intent.BuyCoins, Unit> {
    override fun invoke(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent.BuyCoins
    ) {
        scope.publish(BounceStore.Label.NavigationBuyCoins)
    }
}
