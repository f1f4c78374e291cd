package belrevia.feature.phone_number.impl.presentation.country_codes

/**
 * Every input from EnterPhoneNumber, its hint and its sheet reaches the view model as one of these
 * through dispatch.
 */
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
