/*
 * Navigates for an in-app notification: the factory maps it to a screen directly, and a label is
 * published only when that mapping is non-null; no state is read or changed.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class InnerNotificationHandleIntentHandler(private val factory: AppStoreFactory) {
    fun onInnerNotificationHandle(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.InnerNotificationHandle
    ) {
        factory.dispatchInnerRoute(intent.notification)?.let { screen ->
            scope.publish(AppStore.Label.Navigate(screen))
        }
    }
}
