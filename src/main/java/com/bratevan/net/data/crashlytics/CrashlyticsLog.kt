package com.bratevan.net.data.crashlytics

/**
 * The app graph's crash log: the same breadcrumb log the features receive.
 */
interface CrashlyticsLog : belrevia.core.utils.domain.CrashlyticsLog
