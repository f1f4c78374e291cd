/*
 * Defines the closed set of user actions the phone-number UI can emit, and maps each one to a
 * CountryCodesStore intent. Because Event is sealed, the when in eventToIntent must handle every
 * subclass, so a new Event needs a mapping here.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes

import belrevia.feature.phone_number.api.domain.business.country_codes.CountryCodesStore

sealed class Event{
    data class ChangePhoneNumber(val phoneNumber: String) : Event()
    data class SelectCountryCode(val id: String) : Event()
    data object ClickChangeCountryButton : Event()
    data object ClickClearPhoneNumberButton : Event()
    data object ClickRefreshButton : Event()
    data class ParsePhoneNumber(val phoneNumber: String) : Event()
    data object CloseBottomSheet : Event()
    data object ClickClearSearchStringButton : Event()
    data class ChangeSearchString(val search: String) : Event()
}

/**
 * EnterPhoneNumber builds the Events, and this lambda turns them into the intents the store
 * consumes.
 */
val eventToIntent: (Event) -> CountryCodesStore.Intent = { event ->
    when (event) {
        is Event.ChangePhoneNumber -> CountryCodesStore.Intent.ChangePhoneNumber(event.phoneNumber)
        Event.ClickChangeCountryButton -> CountryCodesStore.Intent.ChangeCountryStep
        // Clearing reuses the edit intent with an empty string instead of having an intent of its
        // own.
        Event.ClickClearPhoneNumberButton -> CountryCodesStore.Intent.ChangePhoneNumber("")
        Event.ClickRefreshButton -> CountryCodesStore.Intent.Refresh
        is Event.ParsePhoneNumber -> CountryCodesStore.Intent.InsertPhoneNumber(event.phoneNumber)
        is Event.ChangeSearchString -> CountryCodesStore.Intent.ChangeSearchString(event.search)
        // Clearing the search is likewise an empty ChangeSearchString.
        Event.ClickClearSearchStringButton -> CountryCodesStore.Intent.ChangeSearchString("")
        // Closing the sheet is expressed as a return to the phone-number step, the counterpart of
        // ChangeCountryStep above.
        Event.CloseBottomSheet -> CountryCodesStore.Intent.ChangePhoneNumberStep
        is Event.SelectCountryCode -> CountryCodesStore.Intent.SelectCountry(event.id)
    }
}
