// Stand-in for the Google User Messaging Platform (com.google.android.ump), which no registry here
// serves: consent is never required, so every update succeeds and no form is ever shown.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** The user's consent state for this app. */
class ConsentInformation internal constructor() {

    /** The update succeeds (on the main thread): consent is not required here. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener
    ) {
        Handler(Looper.getMainLooper()).post { onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess() }
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
