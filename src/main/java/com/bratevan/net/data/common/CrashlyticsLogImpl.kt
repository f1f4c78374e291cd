package com.bratevan.net.data.common

import belrevia.core.utils.domain.CrashlyticsLog

/**
 * The crash log handed to the auth feature; no crash reporting service is linked.
 */
class CrashlyticsLogImpl : CrashlyticsLog
