/*
 * Passes ShowInterstitial actions to their handler and reports true; other types skip the handler
 * and report false.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardShowInterstitialAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.ShowInterstitial) -> Unit
) {
    fun forwardShowInterstitialAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.ShowInterstitial) {
            // The handler gets the scope as receiver and the narrowed action as its argument.
            scope.handler(action)
            true
        } else false
}
