package com.bratevan.net.business.settings.developer.restlogging

import androidx.lifecycle.LiveData
import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository
import belrevia.core.utils.SchedulersProvider
import io.reactivex.Completable
import io.reactivex.Single

class RequestLoggingInteractor(
    private val restLoggingRepository: RestLoggingRepository,
    private val schedulersProvider: SchedulersProvider
) {

    /**
     * The LiveData is passed through unchanged, with no scheduler.
     */
    fun getRequestLogs(): LiveData<*> {
        return restLoggingRepository.getRequestLogItems()
    }

    /**
     * The lookup starts only on subscription, on the background scheduler.
     */
    fun getRequestLogById(id: Long): Single<*> {
        return restLoggingRepository.getRequestLogItem(id)
            .subscribeOn(schedulersProvider.background())
    }

    /**
     * Calls clearAllLogs rather than a request-specific clear.
     */
    fun clearRequestLogs(): Completable {
        return restLoggingRepository.clearAllLogs()
            .subscribeOn(schedulersProvider.background())
    }
}
