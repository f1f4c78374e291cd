/*
 * Starts advertising initialization at most once per observed state: it reads the store flag and,
 * when unset, dispatches a message before asking the repository to initialize.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class AdvertisingInitIntentHandler(private val factory: AppStoreFactory) {
    fun onAdvertisingInit(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.AdvertisingInit
    ) {
        // When state already reports advertising initialized, repeated intents skip both the
        // message and the repository call.
        if (!scope.state().advertisingInitialized) {
            scope.dispatch(AppStoreFactory.Msg.AdvertisingInit)
            factory.advertisingRepository.initialize()
        }
    }
}
