/*
 * Exposes the Lp request log kept by the REST logging repository: a LiveData list to observe, one
 * entry's text fetched by id, and clearing all entries.
 */
package com.bratevan.net.business.settings.developer.restlogging

import androidx.lifecycle.LiveData
import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.database.restlogging.LpRestRequests
import io.reactivex.Completable
import io.reactivex.Single

class LpRequestLoggingInteractor(
    private val restLoggingRepository: RestLoggingRepository,
    private val schedulersProvider: SchedulersProvider
) {

    /**
     * No scheduler is applied to this LiveData, unlike the Single and Completable below.
     */
    fun getLpLogs(): LiveData<List<LpRestRequests>> {
        return restLoggingRepository.getRequestLogItems()
    }

    fun getLpRequestById(id: Long): Single<String> {
        // subscribeOn moves only the subscription; the caller picks the thread results are
        // observed on.
        return restLoggingRepository.getRequestLogItem(id)
            .subscribeOn(schedulersProvider.background())
    }

    fun clearLpLogs(): Completable {
        return restLoggingRepository.clearAllLogs()
            .subscribeOn(schedulersProvider.background())
    }
}
