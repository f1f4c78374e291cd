/*
 * On a soft launch action, shows the open-app ad through the advertising repository, gated by a
 * flag in store state.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

import belrevia.feature.advertising.api.domain.models.AdConfigSpot

internal class SoftLaunchActionHandler(private val factory: AppStoreFactory) {
    fun onSoftLaunchAction(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        action: AppStore.Action.SoftLaunch
    ) {
        // Read from the current state when the action runs; when false, no ad is shown and nothing
        // else happens.
        if (scope.state().allowOpenAppAdvertising) {
            factory.advertisingRepository.show(AdConfigSpot.OpenApp)
        }
    }
}
