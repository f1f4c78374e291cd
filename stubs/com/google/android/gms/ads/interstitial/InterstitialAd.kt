// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.NoFill

/** A loaded interstitial; never handed out, since no load fills. */
abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            NoFill.post { error -> loadCallback.onAdFailedToLoad(error) }
        }
    }
}
