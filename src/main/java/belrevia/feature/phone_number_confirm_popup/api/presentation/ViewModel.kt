/*
 * Holds what the popup renders: one screen, Initial by default, and an alert message that is null
 * when no dialog is shown.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

data class ViewModel(val screen: Screens = Screens.Initial, val alertDialogMessage: String? = null) {
    sealed class Screens {
        data object Initial : Screens()
        data class EnterPhoneNumber(
            val info: String,
            val sendCodeButtonActive: Boolean,
            val isLoading: Boolean
        ) : Screens()
        /**
         * confirmCode holds an empty string for each unfilled cell.
         */
        data class EnterConfirmCode(
            val countryCode: String,
            val phoneNumber: String,
            val confirmCode: List<String>,
            val allowRetrySendTime: Long,
            val isLoading: Boolean
        ) : Screens()
    }
}
