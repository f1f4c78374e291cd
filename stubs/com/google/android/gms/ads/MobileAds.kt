// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Initialization completes at once (on the main thread); there are no mediation adapters. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        NoFill.post { listener.onInitializationComplete(object : InitializationStatus {}) }
    }
}
