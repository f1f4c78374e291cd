/*
 * Keeps at most one preloaded interstitial ad for a single unit id and starts loading it as soon
 * as the object is built. A successful load stores the ad in interstitialAd, and a failed load
 * clears it. showWithHiddenAction shows the stored ad with a one-off content callback. When the ad
 * is dismissed or fails to show, that callback runs the caller's action, drops the ad and loads a
 * fresh one. With no ad ready, the action runs right away and a new load starts.
 */
package belrevia.feature.advertising.impl.presentation.google

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.impl.presentation.BaseInterstitialAd

internal class GoogleInterstitialAd(
    private val activity: BelreviaActivityBase,
    private val unitId: String,
) : BaseInterstitialAd() {

    private var interstitialAd: InterstitialAd? = null

    init {
        loadAd()
    }

    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, unitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    override fun show() {
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }

    override fun showWithHiddenAction(onHiddenAction: () -> Unit) {
        // Because of this null check, the caller's action is run either later by the content
        // callback or directly in the else branch.
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    onHiddenAction.invoke()
                    // The callback is detached and the reference cleared before loadAd, so the
                    // slot stays empty until the new ad arrives and the shown ad is not offered
                    // again.
                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = null
                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    onHiddenAction.invoke()
                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = null
                    loadAd()
                }
            }
            interstitialAd?.show(activity)
        } else {
            // No ad has loaded yet, or the last load failed, so the action is not held back and
            // another load is started.
            onHiddenAction.invoke()
            loadAd()
        }
    }
}
