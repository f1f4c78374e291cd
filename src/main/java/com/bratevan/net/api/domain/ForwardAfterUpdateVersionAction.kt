/*
 * Gates an untyped action on being AppStore.Action.AfterUpdateVersion; a match runs the stored
 * handler with the executor scope as receiver and returns true.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardAfterUpdateVersionAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.AfterUpdateVersion) -> Unit
) {
    fun forwardAfterUpdateVersionAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.AfterUpdateVersion) {
            // Runs before true is returned, and an exception from the handler propagates out.
            scope.handler(action)
            true
        } else false
}
