/*
 * Holds the long-polling log list and the body text of one chosen request for the logging screens.
 * Each action delegates to the interactor and hands its result back on the UI scheduler.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratevan.net.business.settings.developer.restlogging.LpRequestLoggingInteractor
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.database.restlogging.LpRestRequests

class LpRequestLoggingViewModel(
    private val lpRestLoggingInteractor: LpRequestLoggingInteractor, private val schedulersProvider: SchedulersProvider
) : ViewModel() {

    val requests = lpRestLoggingInteractor.getLpLogs()
    val responseBody = MutableLiveData<String>()

    /**
     * Searches only the list already loaded in requests, and returns null before the first load or
     * when no entry has that id.
     */
    fun getRequestById(id: Long): LpRestRequests? = requests.value?.find { it.id == id }

    fun clearRequestList() {
        lpRestLoggingInteractor.clearLpLogs().observeOn(schedulersProvider.ui()).subscribe({
        }, {
            it.printStackTrace()
        })
    }

    fun clearResponseBody() {
        responseBody.value = ""
    }

    fun showResponseBody(id: Long) {
        // The result moves to the UI scheduler before the assignment, because setting a LiveData
        // value off the main thread throws. Errors are only printed.
        lpRestLoggingInteractor.getLpRequestById(id)
            .observeOn(schedulersProvider.ui())
            .subscribe({ responseBody.value = it }, {
                it.printStackTrace()
            })
    }
}
