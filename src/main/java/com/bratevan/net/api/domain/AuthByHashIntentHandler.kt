/*
 * Starts authorization by hash through the factory and, once the callback fires, navigates along
 * the screen chain built with no target screen.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class AuthByHashIntentHandler(
    private val factory: AppStoreFactory
) {
    fun onAuthByHash(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.AuthByHash
    ) {
        factory.dispatchAuthByHash(scope, intent.hash) {
            scope.publish(AppStore.Label.NavigateChain(factory.getScreenChain()))
        }
    }
}
