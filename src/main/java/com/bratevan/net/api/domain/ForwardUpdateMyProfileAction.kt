/*
 * Hands UpdateMyProfile actions to the stored handler and returns true; every other type returns
 * false without invoking it.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardUpdateMyProfileAction(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(action: AppStore.Action.UpdateMyProfile) -> Unit
) {
    fun forwardUpdateMyProfileAction(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: Any
    ): Boolean =
        if (action is AppStore.Action.UpdateMyProfile) {
            // The smart cast supplies the handler with the typed profile action.
            scope.handler(action)
            true
        } else false
}
