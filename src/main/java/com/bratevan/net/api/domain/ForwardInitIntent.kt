/*
 * Applies the same gate to intents: only an AppStore.Intent.Init value reaches the handler, which
 * receives the scope as receiver and can dispatch or publish through it.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ForwardInitIntent(
    private val handler: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>.(intent: AppStore.Intent.Init) -> Unit
) {
    fun forwardInitIntent(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        intent: Any
    ): Boolean =
        if (intent is AppStore.Intent.Init) {
            scope.handler(intent)
            true
        } else false
}
