/*
 * Builds a RequestLoggingViewModel from the interactor and scheduler it was given, so a
 * ViewModelProvider can create the model with those dependencies.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratevan.net.business.settings.developer.restlogging.RequestLoggingInteractor
import belrevia.core.utils.SchedulersProvider

class RequestLoggingViewModelFactory(
    private val interactor: RequestLoggingInteractor,
    private val schedulersProvider: SchedulersProvider
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not inspected; every request yields a RequestLoggingViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RequestLoggingViewModel(
            interactor,
            schedulersProvider
        ) as T
    }
}
