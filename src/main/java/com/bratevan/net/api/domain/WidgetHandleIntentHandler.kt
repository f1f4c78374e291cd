/*
 * Navigates straight to the profile of the username carried by a widget intent, as a single screen
 * rather than a chain, without reading store state.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

import belrevia.core.routing.api.domain.RouteScreen

internal object WidgetHandleIntentHandler {
    fun onWidgetHandle(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.WidgetHandle
    ) {
        scope.publish(AppStore.Label.Navigate(RouteScreen.Profile(intent.username)))
    }
}
