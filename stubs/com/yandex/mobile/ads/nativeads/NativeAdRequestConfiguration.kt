// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.nativeads

/** A request for one native ad of an ad unit. */
class NativeAdRequestConfiguration private constructor(internal val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): NativeAdRequestConfiguration = NativeAdRequestConfiguration(adUnitId)
    }
}
