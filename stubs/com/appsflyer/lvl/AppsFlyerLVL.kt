// Stand-in for the AppsFlyer licence-verification client (com.appsflyer:lvl), which no registry here
// serves; the served AppsFlyer SDK calls it when it starts and logs events. A client of the Play
// licence server: here that server always refuses, so every check ends in the listener's failure.
package com.appsflyer.lvl

import android.content.Context

class AppsFlyerLVL {

    /** What the SDK hears back from a licence check: the signed answer, or why there is none. */
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(exception: Exception)
    }

    companion object {
        @JvmStatic
        fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
            listener.onLvlFailure(Exception("AFLVL licence check refused for ${context.packageName} (nonce $nonce)"))
        }
    }
}
