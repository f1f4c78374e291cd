/*
 * Sends debug logs without waiting for them. The request runs on the IO scheduler, errors become
 * false, and the result is thrown away.
 */
package com.bratevan.net.data.common.remotedebug

import io.reactivex.schedulers.Schedulers

class RemoteDebugDataSourceImpl(
    private val remoteDebugApiService: RemoteDebugApiService
): RemoteDebugDataSource {
    override fun sendDebugData(logMessage: String, reason: String) {
        // The returned Disposable is not kept, so callers can neither cancel the upload nor see
        // its outcome.
        remoteDebugApiService.taskSaveDebug(debugLog = logMessage, reason = reason)
            .subscribeOn(Schedulers.io())
            .map { true }
            .onErrorReturn { false }
            .subscribe()
    }
}
