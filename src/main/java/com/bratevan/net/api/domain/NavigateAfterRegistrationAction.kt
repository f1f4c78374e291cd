/*
 * After registration, resets through the factory first, then publishes a chained navigation built
 * from the factory's welcome screens rather than the initial ones.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class NavigateAfterRegistrationAction(private val factory: AppStoreFactory) {
    fun navigateAfterRegistration(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: AppStore.Action.Registration
    ) {
        factory.resetOnExit(scope)
        scope.publish(AppStore.Label.NavigateChain(steps = factory.getWelcomeScreens()))
    }
}
