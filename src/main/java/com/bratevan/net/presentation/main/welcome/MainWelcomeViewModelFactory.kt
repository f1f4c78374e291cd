/*
 * Creates MainWelcomeViewModel from the injected interactor and schedulers provider for whatever
 * class is requested.
 */
package com.bratevan.net.presentation.main.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor
import belrevia.core.utils.SchedulersProvider
import javax.inject.Inject

class MainWelcomeViewModelFactory @Inject constructor(
    private val mainWelcomeInteractor: MainWelcomeInteractor,
    private val schedulersProvider: SchedulersProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T holds only when modelClass is MainWelcomeViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainWelcomeViewModel(
            mainWelcomeInteractor,
            schedulersProvider
        ) as T
    }
}
