/*
 * FreeCoins changes no state and only publishes NavigationFreeCoins for whoever collects the
 * store's labels.
 */
package belrevia.feature.top_member.api.domain

internal object FreeCoinsIntent : (BounceExecutorScope, BounceStore.Intent.FreeCoins) -> Unit {
    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent.FreeCoins) {
        scope.publish(BounceStore.Label.NavigationFreeCoins)
    }
}
