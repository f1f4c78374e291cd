/*
 * Passes each call straight to the REST logging data store, which keeps two request logs; each log
 * can be cleared, observed and loaded by id here.
 */
package com.bratevan.net.repositories.settings.developer.restlogging

import android.util.Log
import belrevia.core.utils.database.restlogging.RestLoggingDataStore

class RestLoggingRepository(
    private val restLoggingDataStore: RestLoggingDataStore
) {

    fun clearLogs() = restLoggingDataStore.clearJustRestRequests()

    fun clearAllLogs() = restLoggingDataStore.clearLpRestRequests()

    fun getLogItemsLiveData() = restLoggingDataStore.observeJustRestRequests()

    fun getLogItem(id: Long) = restLoggingDataStore.loadJustRestRequest(id)

    /**
     * Writes a Logcat entry at error level on every call, then returns the observed request log
     * items.
     */
    fun getRequestLogItems() = run {
        Log.e("RestLoggingRepository","getRequestLogItems")
        restLoggingDataStore.observeLpRestRequests()
    }

    fun getRequestLogItem(id: Long) = restLoggingDataStore.loadLpRestRequest(id)
}
