/*
 * Emits Init, then compares the stored version name with the current one to report a first launch
 * or an update.
 */
package com.bratevan.net.api.domain

internal suspend fun checkAppVersion(
    bootstrapper: AppStore.AppBootstrapper,
    onAction: (AppStore.Action) -> Unit
) {
    onAction(AppStore.Action.Init)

    val lastVersionName = bootstrapper.storage.lastVersionSaveDeviceHash
    val currentVersionName = "1.80.16"

    // An empty stored value gives FirstLaunch, a stored "1.80.15" gives AfterUpdateVersion, and
    // "1.80.16" adds nothing.
    return when {
        lastVersionName.isEmpty() ->
            onAction(AppStore.Action.FirstLaunch)
        lastVersionName.isEmpty().not() && currentVersionName != lastVersionName ->
            onAction(AppStore.Action.AfterUpdateVersion)
        else ->
            Unit
    }
}
