/*
 * Sets up the activity's Compose layer, which shows the open-app interstitial ad and the in-app
 * review dialog inside AppTheme. The ad reads its group from openAppAdvertising() and reports
 * clicks and dismissal back through eventDispatcher().
 */
package com.bratevan.net.impl.presentation

import androidx.compose.ui.platform.ComposeView

import belrevia.core.utils.presentation.common.AppTheme
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.impl.presentation.InterstitialAd
import belrevia.feature.inapp_review.impl.presentation.InAppReviewReviewDialog

import date123.me.dating.app.R

fun AppActivity.initComposeView() {
    findViewById<ComposeView>(R.id.compose_view).apply {
        setContent {
            AppTheme {
                // The stored value must be null or an AdGroupEntity.Item, since the plain as cast
                // throws for any other type. Both callbacks clear the stored group before
                // dispatching their event.
                InterstitialAd(
                    advertisingGroupEntity = openAppAdvertising().value as AdGroupEntity.Item?,
                    isOpenAppInterstitial = true,
                    onShowPromoButtonClick = { target, _ ->
                        openAppAdvertising().value = null
                        eventDispatcher().dispatch(
                            Event.OnClickPromoActionButton(
                                target = target
                            )
                        )
                    },
                    onDismiss = {
                        openAppAdvertising().value = null
                        eventDispatcher().dispatch(Event.OnHideAdvertising)
                    }
                )
                // Drawn after the ad inside the same theme block.
                InAppReviewReviewDialog()
            }
        }
    }
}
