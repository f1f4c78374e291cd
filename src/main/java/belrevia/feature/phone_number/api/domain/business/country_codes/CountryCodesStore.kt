package belrevia.feature.phone_number.api.domain.business.country_codes

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.phone_number.api.domain.models.CountryPhoneCode
import kotlinx.coroutines.launch

/**
 * The store for choosing a country calling code and entering a phone number. It publishes no
 * labels.
 */
interface CountryCodesStore : Store<CountryCodesStore.Intent, CountryCodesStore.State, CountryCodesStore.Label> {

    sealed class Intent {
        data object Refresh : Intent()
        data object ChangeCountryStep : Intent()
        data object ChangePhoneNumberStep : Intent()
        data class ChangeSearchString(val search: String) : Intent()
        data class SelectCountry(val code: String) : Intent()
        data class ChangePhoneNumber(val phoneNumber: String) : Intent()
        data class InsertPhoneNumber(val phoneNumber: String) : Intent()
    }

    sealed class Action {
        data object Refresh : Action()
    }

    /**
     * phoneNumber holds the digits without the country prefix. isLoading starts true, as the codes
     * are loaded as soon as the store starts.
     */
    data class State(
        val step: Step = Step.EnterPhoneNumber,
        val phoneCodes: List<CountryPhoneCode> = emptyList(),
        val filteredPhoneCodes: List<CountryPhoneCode> = emptyList(),
        val search: String = "",
        val country: CountryPhoneCode? = null,
        val phoneNumber: String = "",
        val isValid: Boolean = false,
        val isLoading: Boolean = true,
        val isError: Boolean = false,
    ) {
        sealed class Step {
            data object EnterPhoneNumber : Step()
            data object ChangeCountry : Step()
        }
    }

    sealed class Label

    /**
     * Sends Refresh once, when the store is initialised.
     */
    class CountryCodesBootstrapper(
        dispatchersProvider: DispatchersProvider,
    ) : CoroutineBootstrapper<Action>(dispatchersProvider.main) {
        override fun invoke() {
            scope.launch {
                dispatch(Action.Refresh)
            }
        }
    }
}
