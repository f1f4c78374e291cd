/*
 * Handles the FirstLaunch action by handing the store factory and the current executor scope to
 * AppStoreFactory.dispatchFirstLaunch, which does all the work.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class FirstLaunchHandler(
    private val factory: AppStoreFactory
) : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Action.FirstLaunch
) -> Unit {
    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        action: AppStore.Action.FirstLaunch
    ) {
        // The scope is passed through, so the delegated routine acts on this store's scope rather
        // than on one of its own.
        AppStoreFactory.dispatchFirstLaunch(factory, scope)
    }
}
