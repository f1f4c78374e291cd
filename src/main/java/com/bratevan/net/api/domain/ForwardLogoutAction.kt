/*
 * Checks for a Logout action and, if found, invokes the handler with the scope as receiver;
 * anything else returns false without side effects.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardLogoutAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.Logout) -> Unit
) {
    fun forwardLogoutAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.Logout) {
            scope.handler(action)
            true
        } else false
}
