// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.AdRequestError

/** A loaded native ad; never handed out, since no load fills. */
interface NativeAd {
    /** Fills the views of the binder with the ad's assets. */
    fun bindNativeAd(binder: NativeAdViewBinder)
}

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)

    fun onAdFailedToLoad(error: AdRequestError)
}
