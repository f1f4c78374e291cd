/*
 * Turns open-app advertising off by dispatching a ChangeOpenAppAdvertising(false) message, which
 * MVIKotlin passes to the store's reducer to update state.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object DisableOpenAppAdvertisingHandler : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Intent.DisableOpenAppAdvertising
) -> Unit {
    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.DisableOpenAppAdvertising
    ) {
        // The intent carries no data, so every call sends the same false flag; calling it twice
        // leaves the same result.
        scope.dispatch(AppStoreFactory.Msg.ChangeOpenAppAdvertising(false))
    }
}
