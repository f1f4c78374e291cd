/*
 * Narrows an untyped action to Init and, on a match, runs the handler inside the executor scope;
 * any other action is left alone and yields false.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardInitAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.Init) -> Unit
) {
    fun forwardInitAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.Init) {
            scope.handler(action)
            true
        } else false
}
