/*
 * Opens the balance flow by publishing a Navigate label that targets the GetCoins screen to
 * whoever observes the store's labels.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.routing.api.domain.RouteScreen

internal object RouteBalanceHandler : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Intent.RouteBalance
) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.RouteBalance
    ) {
        // Labels are one-off events and are not kept in state, and a new GetCoins value is built
        // on each call.
        scope.publish(AppStore.Label.Navigate(RouteScreen.GetCoins()))
    }
}
