package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.routing.api.domain.RouteScreen

internal class RouteGetAbonementHandler(
    private val factory: AppStoreFactory
) : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Intent.RouteGetAbonement
) -> Unit {
    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.RouteGetAbonement
    ) {
        // Navigation to the subscription screen is handed over as a callback.
        factory.popupStarter.tryToShowAbonementPopup {
            // The label is published only when no abonement popup is shown instead, and it happens on
            // whatever thread or timing the popup starter uses.
            scope.publish(AppStore.Label.Navigate(RouteScreen.GetAbonement()))
        }
    }
}
