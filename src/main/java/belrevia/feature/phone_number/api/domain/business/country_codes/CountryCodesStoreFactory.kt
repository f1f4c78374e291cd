/*
 * Builds an MVIKotlin store that loads country calling codes, lets the user search and pick a
 * country, and tracks the phone number the user types or pastes, together with whether it is
 * valid. Intents and the Refresh action go to a coroutine executor on the main dispatcher. The
 * executor moves list loading and search filtering to the io dispatcher and switches back to main
 * before it dispatches any Msg. Msgs are the reducer's only input, and the reducer copies them
 * into State. The phone number is stored without the country prefix, which is joined back on only
 * for validation.
 */
package belrevia.feature.phone_number.api.domain.business.country_codes

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.isValidPartialPhoneNumber
import belrevia.core.utils.isValidPhoneNumber
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource
import belrevia.feature.phone_number.api.domain.models.CountryPhoneCode
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryCodesStoreFactory(
    private val storeFactory: StoreFactory,
    private val phoneNumberDataSource: PhoneNumberDataSource,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Each call builds a separate store. Because autoInit is true, the store starts its
     * bootstrapper as soon as it is created.
     */
    fun createStore(): CountryCodesStore {
        return object : CountryCodesStore,
            Store<CountryCodesStore.Intent, CountryCodesStore.State, CountryCodesStore.Label> by storeFactory.create(
                name = "CountryCodesStore",
                autoInit = true,
                initialState = CountryCodesStore.State(),
                bootstrapper = CountryCodesStore.CountryCodesBootstrapper(
                    dispatchersProvider = dispatchersProvider
                ),
                executorFactory = coroutineExecutorFactory<CountryCodesStore.Intent, CountryCodesStore.Action, CountryCodesStore.State, Msg, CountryCodesStore.Label>(dispatchersProvider.main) {
                    onIntent<CountryCodesStore.Intent.Refresh> {
                        this.refresh()
                    }

                    onIntent<CountryCodesStore.Intent.ChangeCountryStep> {
                        // Opening the picker is ignored until a code list has loaded, so the
                        // country step never shows an empty list.
                        if (state().phoneCodes.isNotEmpty()) {
                            dispatch(Msg.ChangeStep(CountryCodesStore.State.Step.ChangeCountry))
                        }
                    }

                    onIntent<CountryCodesStore.Intent.ChangePhoneNumberStep> {
                        dispatch(Msg.ChangeStep(CountryCodesStore.State.Step.EnterPhoneNumber))
                    }

                    onIntent<CountryCodesStore.Intent.ChangeSearchString> {
                        val search = it.search
                        // The search string is stored before any filtering starts, so the
                        // staleness check below compares against the newest input.
                        dispatch(Msg.ChangeSearchString(search))
                        if (search.isNotEmpty()) {
                            // Filtering runs off the main thread, and each keystroke launches its
                            // own job. These jobs can finish out of order.
                            launch(dispatchersProvider.io) {
                                val list =
                                    state().phoneCodes.filter { codePhone -> codePhone.title.contains(search, true) }

                                withContext(dispatchersProvider.main) {
                                    // Drops stale results. If "ge" is typed and then "ger", a "ge"
                                    // job that finishes after the "ger" job sees search == "ger"
                                    // and discards its list.
                                    if (state().search == search) {
                                        dispatch(Msg.ChangeFilteredPhoneCodes(list))
                                    }
                                }
                            }
                        } else {
                            // Clearing the search restores the full list at once, with no
                            // background job.
                            dispatch(Msg.ChangeFilteredPhoneCodes(state().phoneCodes))
                        }
                    }

                    onIntent<CountryCodesStore.Intent.SelectCountry> {
                        val code = it.code
                        // An unknown code is ignored, and the current country stays selected.
                        state().phoneCodes.find { codePhone ->
                            codePhone.code == code
                        }?.let { phoneCode ->
                            dispatch(Msg.ChangeCountry(phoneCode))
                        }
                    }

                    onIntent<CountryCodesStore.Intent.ChangePhoneNumber> {
                        // With no country selected, typed input is ignored.
                        state().country?.run {
                            val phoneNumber = numberPrefix + it.phoneNumber
                            // If the prefixed input fails the partial check, nothing is dispatched
                            // and state keeps the previous number. The keystroke is in effect
                            // rejected.
                            if (phoneNumber.isValidPartialPhoneNumber()) {
                                val isValid = phoneNumber.isValidPhoneNumber()
                                dispatch(Msg.ChangedPhoneNumber(
                                    it.phoneNumber,
                                    isValid
                                ))
                            }
                        }
                    }

                    /**
                     * Normalises a pasted number. The cases are checked in order: the current
                     * country's prefix is stripped; otherwise a prefix of any known country
                     * switches the country and is stripped; otherwise a bare leading "+" is
                     * stripped. Only digits are kept after that.
                     */
                    onIntent<CountryCodesStore.Intent.InsertPhoneNumber> {
                        state().country?.run {
                            var phoneNumber = it.phoneNumber
                            val prefix = numberPrefix
                            // If the current country has no prefix, the pasted text is ignored.
                            if (prefix != null) {
                                // Takes the first code in list order whose prefix the paste starts
                                // with, so a shorter prefix listed earlier wins over a longer one.
                                val phoneRegion = state().phoneCodes.find { code ->
                                    phoneNumber.startsWith(code.numberPrefix)
                                }?.numberPrefix

                                when {
                                    phoneNumber.startsWith(prefix) -> {
                                        phoneNumber = phoneNumber.removePrefix(prefix)
                                    }

                                    phoneRegion != null -> {
                                        // Looks at the first digit after the prefix, skipping
                                        // spaces. "+7 701 555" gives "7", which selects KZ, while
                                        // "+7 912 555" gives "9", which selects RU.
                                        val region = phoneNumber.removePrefix(phoneRegion).firstOrNull {
                                            it.isDigit()
                                        }?.toString()

                                        // +7 is shared: a following 6 or 7 selects KZ, any other digit RU
                                        state().phoneCodes.find { code ->
                                            if (phoneRegion == "+7") {
                                                code.numberPrefix == phoneRegion &&
                                                        if (code.code == "RU") {
                                                            region != "6" && region != "7"
                                                        } else if (code.code == "KZ") {
                                                            region == "6" || region == "7"
                                                        } else {
                                                            false
                                                        }
                                            } else {
                                                code.numberPrefix == phoneRegion
                                            }
                                        }?.let { phoneCode ->
                                            dispatch(Msg.ChangeCountry(phoneCode))
                                        }

                                        // The prefix is stripped even when no country matched, for
                                        // example "+7" with no RU or KZ entry. In that case the
                                        // current country is kept.
                                        phoneNumber = phoneNumber.removePrefix(phoneRegion)
                                    }

                                    phoneNumber.startsWith("+") -> {
                                        phoneNumber = phoneNumber.removePrefix("+")
                                    }
                                }

                                // Removes spaces, dashes, brackets and any other separators, so
                                // "(701) 555-12" becomes "70155512".
                                phoneNumber = phoneNumber.filter { char -> char.isDigit() }

                                dispatch(
                                    Msg.ChangedPhoneNumber(
                                        phoneNumber,
                                        (state().country!!.numberPrefix + phoneNumber).isValidPhoneNumber()
                                    )
                                )
                            }
                        }
                    }

                    /**
                     * The Refresh action takes the same loading path as the Refresh intent.
                     */
                    onAction<CountryCodesStore.Action.Refresh> {
                        refresh()
                    }
                },
                reducer = { msg ->
                    return@create when (msg) {
                        is Msg.ChangeStep -> copy(step = msg.step)
                        is Msg.ChangedPhoneNumber -> copy(
                            phoneNumber = msg.phoneNumber,
                            isValid = msg.isValid
                        )

                        is Msg.ChangeCountry -> copy(country = msg.countryPhoneCode)
                        is Msg.ChangePhoneCodes -> copy(
                            phoneCodes = msg.phoneCodes,
                            filteredPhoneCodes = msg.phoneCodes,
                            search = "",
                            country = msg.selected,
                            isLoading = false,
                        )

                        // An error also ends loading, so the UI shows an error state and no
                        // spinner.
                        Msg.Error -> copy(
                            isError = true,
                            isLoading = false
                        )

                        // A new load clears any earlier error flag.
                        Msg.Loading -> copy(
                            isError = false,
                            isLoading = true,
                        )

                        is Msg.ChangeFilteredPhoneCodes -> copy(
                            filteredPhoneCodes = msg.filteredPhoneCodes
                        )

                        is Msg.ChangeSearchString -> copy(
                            search = msg.search
                        )
                    }
                }
            ) {}
    }

    /**
     * Collects every ApiResult the data source emits and dispatches a matching Msg on main for
     * each one, since dispatch happens only on main here. Each call launches its own collector.
     */
    private fun CoroutineExecutorScope<CountryCodesStore.State, Msg, CountryCodesStore.Action, CountryCodesStore.Label>.refresh() {
        launch(dispatchersProvider.io) {
            phoneNumberDataSource.getCountryPhoneCodes()
                .collect { result ->
                    withContext(dispatchersProvider.main) {
                        when (result) {
                            is ApiResult.Success -> {
                                val phones = result.data
                                val phoneCodes = phones.countryCallingCodes
                                val selectedPhoneCode = phones.selectedCountryCallingCode
                                // A successful response with no codes or no default code is
                                // treated as an error, because the store cannot select a country
                                // without them.
                                if (phoneCodes.isEmpty() || selectedPhoneCode == null) {
                                    dispatch(Msg.Error)
                                } else {
                                    dispatch(Msg.ChangePhoneCodes(phoneCodes, selectedPhoneCode))
                                }
                            }

                            is ApiResult.NetworkError -> {
                                dispatch(Msg.Error)
                            }

                            ApiResult.Loading -> {
                                dispatch(Msg.Loading)
                            }

                            is ApiResult.ServiceError -> {
                                dispatch(Msg.Error)
                            }
                        }
                    }

                }
        }
    }

    /**
     * Internal messages from the executor to the reducer. Each one maps to exactly one State copy.
     */
    sealed class Msg {
        data class ChangeSearchString(val search: String) : Msg()
        data class ChangeStep(val step: CountryCodesStore.State.Step) : Msg()
        /**
         * Holds the number without the country prefix. isValid is computed with the prefix
         * included.
         */
        data class ChangedPhoneNumber(
            val phoneNumber: String, val isValid: Boolean
        ) : Msg()

        data class ChangeCountry(val countryPhoneCode: CountryPhoneCode) : Msg()
        /**
         * Replaces the list and resets the filtered list and search. It also selects the default
         * country from the response, which replaces any earlier selection.
         */
        data class ChangePhoneCodes(
            val phoneCodes: List<CountryPhoneCode>, val selected: CountryPhoneCode
        ) : Msg()

        data object Loading : Msg()
        data object Error : Msg()
        /**
         * Holds the list the picker shows. It is kept apart from phoneCodes so that filtering
         * never loses the full list.
         */
        data class ChangeFilteredPhoneCodes(val filteredPhoneCodes: List<CountryPhoneCode>) :
            Msg()
    }
}
