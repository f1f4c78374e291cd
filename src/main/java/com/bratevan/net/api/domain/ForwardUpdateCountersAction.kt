/*
 * Narrows an untyped action to UpdateCounters; on a hit the handler runs against the executor
 * scope and the call returns true, otherwise false.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardUpdateCountersAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.UpdateCounters) -> Unit
) {
    fun forwardUpdateCountersAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.UpdateCounters) {
            scope.handler(action)
            true
        } else false
}
