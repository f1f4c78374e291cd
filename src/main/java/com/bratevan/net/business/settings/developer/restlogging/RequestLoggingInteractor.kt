/*
 * Mirrors the Lp logging interactor for the plain request log. It forwards to the same REST
 * logging repository, returns its LiveData list untouched, and moves the by-id lookup and the
 * clear onto the background scheduler.
 */
package com.bratevan.net.business.settings.developer.restlogging

import androidx.lifecycle.LiveData
import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.database.restlogging.JustRestRequests
import io.reactivex.Completable
import io.reactivex.Single

class RequestLoggingInteractor(
    private val restLoggingRepository: RestLoggingRepository,
    private val schedulersProvider: SchedulersProvider
) {

    fun getRequestLogs(): LiveData<List<JustRestRequests>> {
        return restLoggingRepository.getLogItemsLiveData()
    }

    fun getRequestLogById(id: Long): Single<String> {
        // The same id space is not shared with the Lp log; each lookup goes to its own repository
        // method.
        return restLoggingRepository.getLogItem(id)
            .subscribeOn(schedulersProvider.background())
    }

    /**
     * Clears the plain request log; the long-poll log is cleared by its own interactor.
     */
    fun clearRequestLogs(): Completable {
        return restLoggingRepository.clearLogs()
            .subscribeOn(schedulersProvider.background())
    }
}
