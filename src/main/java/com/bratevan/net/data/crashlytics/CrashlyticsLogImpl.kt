package com.bratevan.net.data.crashlytics

class CrashlyticsLogImpl : CrashlyticsLog
