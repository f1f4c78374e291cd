/*
 * Matches Registration actions only, calling the handler on a hit and returning true; non-matching
 * values fall through to false.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardRegistrationAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.Registration) -> Unit
) {
    fun forwardRegistrationAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.Registration) {
            // The receiver syntax gives the handler the scope's dispatch and publish.
            scope.handler(action)
            true
        } else false
}
