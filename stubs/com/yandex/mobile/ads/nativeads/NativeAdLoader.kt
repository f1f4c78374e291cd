// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.NoFill

/** Loads native ads; every load ends in the listener's onAdFailedToLoad with "no fill", unless cancelled first. */
class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null
    private val pending = mutableListOf<Runnable>()

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(nativeAdRequestConfiguration: NativeAdRequestConfiguration) {
        lateinit var answer: Runnable
        answer = NoFill.post { error ->
            pending.remove(answer)
            listener?.onAdFailedToLoad(error)
        }
        pending += answer
    }

    fun cancelLoading() {
        pending.forEach(NoFill::cancel)
        pending.clear()
    }
}
