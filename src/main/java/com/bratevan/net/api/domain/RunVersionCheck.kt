/*
 * Runs the app version check inside the bootstrapper's main dispatcher, so every action it emits
 * reaches onAction from there.
 */
package com.bratevan.net.api.domain

import kotlinx.coroutines.withContext

internal suspend fun runVersionCheck(
    bootstrapper: AppStore.AppBootstrapper,
    onAction: (AppStore.Action) -> Unit
) {
    withContext(bootstrapper.dispatchers.main) {
        checkAppVersion(
            bootstrapper = bootstrapper,
            onAction = onAction
        )
    }
}
