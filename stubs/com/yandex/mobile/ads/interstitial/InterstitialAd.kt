// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/** A loaded interstitial; never handed out, since no load fills. */
interface InterstitialAd {
    fun setAdEventListener(listener: InterstitialAdEventListener?)

    fun show(activity: Activity)
}

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()

    fun onAdFailedToShow(adError: AdError)

    fun onAdDismissed()

    fun onAdClicked()

    fun onAdImpression(impressionData: ImpressionData?)
}
