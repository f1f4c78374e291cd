/*
 * Forwards the ShowInterstitial action's interstitial as a label, turning an internal action into
 * output for the store's consumers; as an object it keeps no state and needs no factory.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object ShowInterstitialActionHandler {
    fun onShowInterstitialAction(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        action: AppStore.Action.ShowInterstitial
    ) {
        scope.publish(AppStore.Label.ShowInterstitial(action.interstitial))
    }
}
