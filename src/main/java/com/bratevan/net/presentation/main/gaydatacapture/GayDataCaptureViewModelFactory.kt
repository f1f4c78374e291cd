/*
 * Gives viewModels() a way to build GayDataCaptureViewModel with the interactor and schedulers
 * this factory received through injection.
 */
package com.bratevan.net.presentation.main.gaydatacapture

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratevan.net.business.main.gaydatacapture.GayDataCaptureInteractor
import belrevia.core.utils.SchedulersProvider

@StabilityInferred(parameters = 0)
class GayDataCaptureViewModelFactory(
    private val gayDataCaptureInteractor: GayDataCaptureInteractor,
    private val schedulersProvider: SchedulersProvider,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; every call builds a new GayDataCaptureViewModel.
        return GayDataCaptureViewModel(gayDataCaptureInteractor, schedulersProvider) as T
    }
}
