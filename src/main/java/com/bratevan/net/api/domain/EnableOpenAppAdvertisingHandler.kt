/*
 * Turns open-app advertising on by dispatching a ChangeOpenAppAdvertising(true) message, which
 * MVIKotlin passes to the store's reducer to update state.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object EnableOpenAppAdvertisingHandler : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Intent.EnableOpenAppAdvertising
) -> Unit {
    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.EnableOpenAppAdvertising
    ) {
        // The intent carries no data, so every call sends the same true flag; calling it twice
        // leaves the same result.
        scope.dispatch(AppStoreFactory.Msg.ChangeOpenAppAdvertising(true))
    }
}
