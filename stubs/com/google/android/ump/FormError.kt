// Stand-in for the Google User Messaging Platform (com.google.android.ump), which no registry here
// serves: consent is never required, so every update succeeds and no form is ever shown.
package com.google.android.ump

/** Why a consent update or form failed; never produced, since neither fails. */
class FormError(val errorCode: Int, val message: String)
