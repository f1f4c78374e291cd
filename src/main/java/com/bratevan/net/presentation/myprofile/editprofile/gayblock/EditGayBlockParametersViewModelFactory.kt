/*
 * Creates an EditGayBlockParametersViewModel from the stored interactor and schedulers provider
 * for any requested class, so the unchecked cast only holds when callers ask for that type.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor
import belrevia.core.utils.SchedulersProvider

class EditGayBlockParametersViewModelFactory(private val interactor: EditGayBlockParametersInteractor, private val schedulersProvider: SchedulersProvider) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EditGayBlockParametersViewModel(interactor, schedulersProvider) as T
    }
}
