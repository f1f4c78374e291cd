/*
 * Holds the REST request log for a developer screen: the log list comes as LiveData from the
 * interactor when the model is built, a separate LiveData carries one response body fetched on
 * demand, and clearing the log runs through the interactor on the provided scheduler.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratevan.net.business.settings.developer.restlogging.RequestLoggingInteractor
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.database.restlogging.JustRestRequests

class RequestLoggingViewModel(
    private val restLoggingInteractor: RequestLoggingInteractor,
    private val schedulersProvider: SchedulersProvider
) : ViewModel() {

    /**
     * Fetched once at construction, so every caller of getRequests and findRequest shares this
     * same LiveData.
     */
    private val requests = restLoggingInteractor.getRequestLogs()
    private val responseBody: MutableLiveData<String> = MutableLiveData()

    fun clearRequestList() {
        restLoggingInteractor.clearRequestLogs()
            .subscribeOn(schedulersProvider.scheduler())
            .subscribe(::onClearComplete, { it.printStackTrace() })
    }

    fun clearResponseBody() {
        responseBody.value = ""
    }

    fun findRequest(requestId: Long): JustRestRequests? {
        // Reads only the current snapshot, so it returns null before the list has a value or when
        // no id matches.
        return requests.value?.find { it.id == requestId }
    }

    fun getRequests(): LiveData<List<JustRestRequests>> = requests

    fun getResponseBody() = responseBody

    fun showResponseBody(requestId: Long) {
        restLoggingInteractor.getRequestLogById(requestId)
            .observeOn(schedulersProvider.scheduler())
            .subscribe(
                { responseBody.value = it },
                { it.printStackTrace() }
            )
    }

    private fun onClearComplete() {
        // Nothing to do
    }
}
