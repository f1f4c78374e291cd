/*
 * After login, calls the factory's reset, then publishes one label that chains navigation through
 * the factory's initial screens.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class NavigateAfterLoginAction(private val factory: AppStoreFactory) {
    fun navigateAfterLogin(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: AppStore.Action.Login
    ) {
        // Called before publishing, so whatever it resets is done before the navigation label goes
        // out.
        factory.resetOnExit(scope)
        scope.publish(AppStore.Label.NavigateChain(steps = factory.getInitialScreens()))
    }
}
