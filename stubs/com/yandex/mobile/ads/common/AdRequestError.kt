// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.common

/** Why a load failed. */
class AdRequestError(val code: Int, val description: String) {
    override fun toString(): String = "AdRequestError(code=$code, description=$description)"
}
