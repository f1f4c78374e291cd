/*
 * Gates the RouteGameOfSympathy intent: a match runs the handler in the executor scope and returns
 * true, and every other value returns false.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardRouteGameOfSympathyIntent(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(intent: AppStore.Intent.RouteGameOfSympathy) -> Unit
) {
    fun forwardRouteGameOfSympathyIntent(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        intent: Any
    ): Boolean =
        if (intent is AppStore.Intent.RouteGameOfSympathy) {
            // The intent arrives already narrowed by the is-check.
            scope.handler(intent)
            true
        } else false
}
