/*
 * Handles the AfterUpdateVersion action by calling the app-init routine on AppStoreFactory with
 * the factory held by this handler.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class AfterUpdateVersionHandler(
    private val factory: AppStoreFactory
) : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Action.AfterUpdateVersion
) -> Unit {

    /**
     * Runs synchronously and returns when dispatchAppInit returns; the action's contents are not
     * read.
     */
    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        action: AppStore.Action.AfterUpdateVersion
    ) {
        AppStoreFactory.dispatchAppInit(factory, factory)
    }
}
