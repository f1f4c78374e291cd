/*
 * Routes SoftLaunch actions to the stored handler and returns whether it fired; other action types
 * produce false and no call.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardSoftLaunchAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.SoftLaunch) -> Unit
) {
    fun forwardSoftLaunchAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.SoftLaunch) {
            // Runs with the executor scope as its receiver.
            scope.handler(action)
            true
        } else false
}
