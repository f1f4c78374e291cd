/*
 * Lists the user actions the popup screen emits, which the two transformers turn into feature or
 * popup wishes. WriteConfirmCode carries one string per code cell.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

sealed class UIEvent {
    data object Showed : UIEvent()
    data object ClickNavigationButton : UIEvent()
    data object ClickResubmitCodeButton: UIEvent()
    data object ClickCloseAlertDialogButton : UIEvent()
    data object ClickSendCodeButton : UIEvent()
    data class WritePhoneNumber(val countryCode: String, val countryPhoneCode: String, val phoneNumber: String, ) : UIEvent()
    data class WriteConfirmCode(val confirmCode: List<String>) : UIEvent()
}
