/*
 * Passes only FirstLaunch actions to the stored handler, returning true when it took the action
 * and false for every other type.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardFirstLaunchAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.FirstLaunch) -> Unit
) {
    fun forwardFirstLaunchAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.FirstLaunch) {
            // The smart cast gives the handler the narrowed FirstLaunch type.
            scope.handler(action)
            true
        } else false
}
