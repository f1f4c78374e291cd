/*
 * Wraps the ad item in a ShowInterstitial action and passes it to onAction.
 */
package com.bratevan.net.api.domain

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

internal suspend fun onInterstitialShown(
    item: AdGroupEntity.Item,
    onAction: (AppStore.Action) -> Unit
) {
    onAction(AppStore.Action.ShowInterstitial(item))
}
