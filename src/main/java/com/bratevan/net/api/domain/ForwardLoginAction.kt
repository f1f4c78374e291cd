/*
 * Forwards Login actions to the handler bound at construction and returns whether it consumed the
 * action.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardLoginAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.Login) -> Unit
) {
    fun forwardLoginAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.Login) {
            // The handler is a plain lambda, so it finishes before true is returned.
            scope.handler(action)
            true
        } else false
}
