// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    /** Initialization completes at once, reported on the main thread. */
    @JvmStatic
    fun initialize(context: Context, initializationListener: InitializationListener) {
        NoFill.post { initializationListener.onInitializationCompleted() }
    }
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}
