/*
 * Creates the long-polling logging view model from the injected interactor and schedulers
 * provider.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratevan.net.business.settings.developer.restlogging.LpRequestLoggingInteractor
import belrevia.core.utils.SchedulersProvider

class LpRequestLoggingViewModelFactory(
    private val interactor: LpRequestLoggingInteractor,
    private val schedulersProvider: SchedulersProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so every call returns a new LpRequestLoggingViewModel. Asking for any
     * other class fails with ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LpRequestLoggingViewModel(interactor, schedulersProvider) as T
}
