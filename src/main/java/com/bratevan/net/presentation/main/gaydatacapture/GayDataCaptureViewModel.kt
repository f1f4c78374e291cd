/*
 * Holds the loaded parameter list, the parameter being edited and whether saving is allowed.
 * Loading starts when the view model is created and then runs the completeness check, which sets
 * saveState. Property toggles change the selected object in place, which is also the entry in the
 * list that saveParameters sends.
 */
package com.bratevan.net.presentation.main.gaydatacapture

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratevan.net.business.main.gaydatacapture.GayDataCaptureInteractor
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.models.my_profile.ExtParam

@StabilityInferred(parameters = 0)
class GayDataCaptureViewModel(
    private val interactor: GayDataCaptureInteractor,
    private val schedulersProvider: SchedulersProvider
) : ViewModel() {
    val parameters = MutableLiveData<MutableList<ExtParam>>()
    val selectedParameter = MutableLiveData<ExtParam>()
    val saveState = MutableLiveData<Boolean>()

    init {
        loadParameters()
    }

    private fun loadParameters() {
        interactor.gayParameters
            .observeOn(schedulersProvider.getMainThreadScheduler())
            .subscribe({ it ->
                parameters.value = it.toMutableList()
                prepareCheck()
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Does nothing until parameters has loaded, since the check needs the list.
     */
    fun prepareCheck() {
        parameters.value?.let { paramList ->
            interactor.checkParameterSelection(paramList)
                .observeOn(schedulersProvider.getMainThreadScheduler())
                .subscribe({ it ->
                    saveState.value = it.isComplete()
                }, {
                    it.printStackTrace()
                })
        }
    }

    fun saveParameters() {
        // retry(3) resubscribes after each error, so up to four attempts are made before the error
        // handler runs.
        parameters.value?.let { parameters ->
            interactor.saveParameters(parameters)
                .retry(3)
                .subscribe({
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * For a "single" parameter the other properties are cleared first. With id 1 selected and id 2
     * not, toggling 2 leaves 1 at 0 and 2 at 1, and toggling 2 again leaves none selected. If ids
     * repeat, only the last match flips.
     */
    fun toggleProperty(propertyId: Int) {
        selectedParameter.value?.let { param ->
            // находим нужное свойство
            val targetProperty = param.propertyList?.lastOrNull { it.id == propertyId }

            // если параметр single → сбрасываем всё остальное
            if (param.type == "single") {
                param.propertyList?.forEach {
                    if (it.id != propertyId) {
                        it.selected = 0
                    }
                }
            }

            // переключаем текущее (toggle)
            targetProperty?.let {
                it.selected = if (it.selected == 1) 0 else 1
            }

            selectedParameter.postValue(param)
        }
    }

    fun selectParameter(extParam: ExtParam) {
        selectedParameter.postValue(extParam)
    }
}
