/*
 * Adds each message as a breadcrumb to the Firebase Crashlytics log that goes with crash reports.
 */
package com.bratevan.net.data.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogImpl : CrashlyticsLog {

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
