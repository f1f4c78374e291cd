/*
 * Handles the store's Init action by handing the executor scope to the factory's after-launch
 * dispatch; it holds no logic or state of its own.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class InitActionHandler(private val factory: AppStoreFactory) {
    fun onInitAction(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        action: AppStore.Action.Init
    ) {
        factory.dispatchAfterLaunch(scope)
    }
}
