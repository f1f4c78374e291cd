package com.bratevan.net.data.crashlytics

/**
 * Where the app's crash log goes. No caller writes to it yet; no crash reporting service is linked.
 */
interface CrashlyticsLog
