// Stand-in for the Google User Messaging Platform (com.google.android.ump), which no registry here
// serves: consent is never required, so every update succeeds and no form is ever shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No form is required, so the listener is told at once (on the main thread) with no error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { onConsentFormDismissedListener.onConsentFormDismissed(null) }
    }
}
