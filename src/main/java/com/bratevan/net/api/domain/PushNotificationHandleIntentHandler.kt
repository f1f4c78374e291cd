/*
 * Handles a push notification by resolving it through the factory; the callback switches off
 * open-app advertising and navigates to the resolved screen when one exists.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class PushNotificationHandleIntentHandler(private val factory: AppStoreFactory) {
    fun onPushNotificationHandle(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.PushNotificationHandle
    ) {
        // Unlike the app-link handler, the flag change happens inside the callback, after
        // resolution, and runs whatever the result.
        factory.dispatchNotificationHandle(scope, intent.notification) { screen ->
            scope.dispatch(AppStoreFactory.Msg.ChangeOpenAppAdvertising(false))
            // With a null screen, advertising is still switched off but no navigation happens.
            if (screen != null) {
                scope.publish(AppStore.Label.Navigate(screen))
            }
        }
    }
}
