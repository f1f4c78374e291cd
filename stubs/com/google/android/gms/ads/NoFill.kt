// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/** Answers every load, on the main thread as the SDK does, with the SDK's "no fill" error. */
internal object NoFill {
    private const val ERROR_CODE_NO_FILL = 3
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(onFailed: (LoadAdError) -> Unit) {
        mainHandler.post { onFailed(LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")) }
    }

    fun post(task: Runnable) {
        mainHandler.post(task)
    }
}
