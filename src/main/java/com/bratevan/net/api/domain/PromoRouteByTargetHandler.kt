/*
 * Handles a promo-target intent by routing to the target through the factory's promo router and
 * then passing the same target to the advertising repository.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.routePromoTarget

internal class PromoRouteByTargetHandler(
    private val factory: AppStoreFactory,
) : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Intent.PromoRouteByTarget
) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.PromoRouteByTarget
    ) {
        // Routing runs first; the repository call below happens only after routePromoTarget
        // returns normally.
        factory.promoRouter.routePromoTarget(intent.target)
        // Neither step dispatches messages or publishes labels, so store state is left unchanged
        // by this intent.
        factory.advertisingRepository.handleTarget(intent.target)
    }
}
