/*
 * Forwards TokenChanged actions to the handler and returns true; for any other value the handler
 * is not called and false comes back.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardTokenChangedAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.TokenChanged) -> Unit
) {
    fun forwardTokenChangedAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.TokenChanged) {
            scope.handler(action)
            true
        } else false
}
