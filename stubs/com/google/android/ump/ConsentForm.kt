// Stand-in for the Google User Messaging Platform (com.google.android.ump), which no registry here
// serves: consent is never required, so every update succeeds and no form is ever shown.
package com.google.android.ump

/** The consent form; never shown here. */
class ConsentForm private constructor() {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
