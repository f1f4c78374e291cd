// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.common

/** Why a loaded ad could not be shown. */
class AdError(val description: String) {
    override fun toString(): String = "AdError(description=$description)"
}
