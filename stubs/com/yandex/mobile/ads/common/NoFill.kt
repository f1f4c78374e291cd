// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.common

import android.os.Handler
import android.os.Looper

/** Answers loads on the main thread, as the SDK does; a pending answer can be taken back. */
internal object NoFill {
    private const val ERROR_CODE_NO_FILL = 4
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    /** Posts the "no fill" error for a load; the returned task can be passed to [cancel]. */
    fun post(onFailed: (AdRequestError) -> Unit): Runnable =
        Runnable { onFailed(AdRequestError(ERROR_CODE_NO_FILL, "Ad request completed successfully, but there are no ads available.")) }
            .also(mainHandler::post)

    fun cancel(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }
}
