/*
 * Holds the editable profile parameters for the edit screen. On creation it loads the full list
 * from the interactor, keeps it in properties and publishes only the non-hidden entries through
 * propertiesLiveData. The screen picks one parameter with selectParam; resetSelectedParam,
 * saveDate and toggleProperty then change that ExtParam in place and republish the filtered list.
 * saveCurrentProperty merges valuesToMap from each visible parameter into one map and passes it to
 * the interactor. onCleared cancels the initial load.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.models.my_profile.ExtParam
import belrevia.core.utils.domain.models.my_profile.PropertyList
import java.util.HashMap

class EditGayBlockParametersViewModel(private val interactor: EditGayBlockParametersInteractor, private val schedulersProvider: SchedulersProvider) : ViewModel() {
    /**
     * Full list, hidden entries included; every filterVisibleProperties call reads it, and
     * updateProperties sends it whole to applyHiddenParameters.
     */
    private val properties: MutableList<ExtParam> = mutableListOf()
    val propertiesLiveData: MutableLiveData<List<ExtParam>> = MutableLiveData()

    val selectedParamLiveData: MutableLiveData<ExtParam> = MutableLiveData()

    /**
     * Stays null until the load subscription is made; after that it is that subscription's
     * dispose, which onCleared calls.
     */
    private var disposeLoad: (() -> Unit)? = null

    init {
        loadProperties()
    }

    private fun loadProperties() {
        Log.e("ParametersViewModel", "getProperties " + hashCode())

        interactor
                .getParameters()
                .observeOn(schedulersProvider.ui())
                .subscribe ({
                    // Clearing before adding makes each emission replace the list instead of
                    // appending to it.
                    properties.clear()
                    properties.addAll(it)
                    propertiesLiveData.postValue(filterVisibleProperties())
                }, { it.printStackTrace() })
                .also { disposeLoad = it::dispose }
    }

    override fun onCleared() {
        disposeLoad?.invoke()
        super.onCleared()
    }

    private fun filterVisibleProperties():List<ExtParam>{
        // Builds a new list on every call, so observers get a fresh instance each time; for
        // example, three parameters with one hidden publish a list of two.
        val filtered = properties.filterTo(mutableListOf()) { ! it.hidden }

        return filtered
    }

    fun updateProperties() {
        // Nothing is applied until the first load has published a list.
        if (propertiesLiveData.value != null) {
            interactor.applyHiddenParameters(properties)
                    .observeOn(schedulersProvider.ui())
                    .subscribe ({
                        propertiesLiveData.value = filterVisibleProperties()
                    }, { it.printStackTrace() })
        }
    }

    fun resetSelectedParam() {
        // Does nothing when no parameter is selected.
        selectedParamLiveData.value?.let { param ->
            if (param.type == "date") {
                param.clearDateTime()
            } else {
                param.unSelectAllProperties()
            }
            propertiesLiveData.value = filterVisibleProperties()
        }
    }

    fun selectParam(param: ExtParam) {
        selectedParamLiveData.value = param
    }

    fun saveCurrentProperty() {
        val map = HashMap<String, Any>()

        // Only visible parameters are saved; if two parameters produce the same key, putAll keeps
        // the later one's value.
        propertiesLiveData.value?.let { params ->
            params.forEach { param->
                map.putAll(param.valuesToMap())
            }

            interactor.saveParameters(map)
                    .observeOn(schedulersProvider.ui())
                    .subscribe({}, { it.printStackTrace() })
        }
    }

    fun saveDate(time: Long) {
        Log.e("ParametersViewModel", "saveDate "+ time)
        val ext = selectedParamLiveData.value
        ext?.apply {
            // Only date parameters accept a time; for any other type the call changes nothing and
            // publishes nothing.
            if (type == "date"){
                dateTime = time
                propertiesLiveData.value = filterVisibleProperties()
            }
        }
    }

    fun toggleProperty(property: Int) {
        selectedParamLiveData.value?.let { selectedParam->
            val ext = selectedParam

            // A single pass remembers the option whose id matches and, for "single" parameters,
            // sets every other option to 0. For example, with options 1 and 2 where 2 is selected,
            // toggling 1 clears 2 and then sets 1.
            var targetItem : PropertyList? = null
            ext.propertyList?.forEach { it ->
                if (it.id != null && it.id == property){
                    targetItem = it
                } else if (ext.type == "single") {
                    it.selected = 0
                }
            }

            // Flips selected between 0 and 1, and the elvis branch sets it to 1 when it was null;
            // if no id matched, targetItem stays null and nothing is toggled.
            targetItem?.selected?.let { it ->
                if (it == 1) {
                    targetItem?.selected = 0
                } else {
                    targetItem?.selected = 1
                }
            } ?: targetItem?.apply {
                selected = 1
            }

            // Reassigning the same object notifies observers that its contents changed.
            selectedParamLiveData.value = selectedParam
            propertiesLiveData.value = filterVisibleProperties()
        }
    }
}
