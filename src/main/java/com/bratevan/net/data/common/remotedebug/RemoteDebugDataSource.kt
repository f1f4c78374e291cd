package com.bratevan.net.data.common.remotedebug

/**
 * Sends a debug record to the server; reason names where it came from.
 */
interface RemoteDebugDataSource {
    fun sendDebugData(logMessage: String, reason: String)

    fun sendLog(logMessage: String, reason: String) = sendDebugData(logMessage, reason)

    fun log(logMessage: String, reason: String) = sendDebugData(logMessage, reason)
}
