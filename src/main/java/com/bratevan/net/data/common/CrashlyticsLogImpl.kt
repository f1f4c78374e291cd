package com.bratevan.net.data.common

import belrevia.core.utils.domain.CrashlyticsLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The crash log handed to the auth feature: a breadcrumb in the crash reports.
 */
class CrashlyticsLogImpl : CrashlyticsLog {

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
