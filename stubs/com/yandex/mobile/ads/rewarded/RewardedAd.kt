// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/** A loaded rewarded ad; never handed out, since no load fills. */
interface RewardedAd {
    fun setAdEventListener(listener: RewardedAdEventListener?)

    fun show(activity: Activity)
}

/** The reward granted for a watched ad; never granted, since nothing is shown. */
interface Reward

interface RewardedAdLoadListener {
    fun onAdLoaded(rewarded: RewardedAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAdEventListener {
    fun onAdShown()

    fun onAdFailedToShow(adError: AdError)

    fun onAdDismissed()

    fun onAdClicked()

    fun onAdImpression(impressionData: ImpressionData?)

    fun onRewarded(reward: Reward)
}
