/*
 * On logout, clears the stored profile data, dispatches a message that tears down advertising in
 * store state, and then publishes a label navigating to the auth screen.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.routing.api.domain.RouteScreen

internal class HandleLogoutAction(private val factory: AppStoreFactory) {
    fun handleLogout(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: AppStore.Action.Logout
    ) {
        factory.myProfileDataSource.clear()
        // Dispatch goes to the reducer as a state change, while publish emits a one-off label, so
        // the route change is sent only after both resets.
        scope.dispatch(AppStoreFactory.Msg.AdvertisingDestroy)
        scope.publish(AppStore.Label.Navigate(RouteScreen.Auth))
    }
}
