// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.NoFill
import com.google.android.gms.ads.OnUserEarnedRewardListener

/** A loaded rewarded ad; never handed out, since no load fills. */
abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            NoFill.post { error -> loadCallback.onAdFailedToLoad(error) }
        }
    }
}
