/*
 * Handles an app link arriving while the app runs: it switches off open-app advertising, resolves
 * the link through the factory, and navigates to the resolved screen.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class AppLinkHandleIntentHandler(private val factory: AppStoreFactory) {
    fun onAppLinkHandle(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.AppLinkHandle
    ) {
        // Dispatched before the link is resolved, so the flag change precedes any navigation.
        scope.dispatch(AppStoreFactory.Msg.ChangeOpenAppAdvertising(false))

        factory.dispatchAppLink(scope, intent.deepLink) { screen ->
            if (screen != null) {
                // When the callback gives a null screen, nothing is published.
                scope.publish(AppStore.Label.Navigate(screen))
            }
        }
    }
}
