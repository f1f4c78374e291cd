/*
 * Closed set of user actions the screen emits; UIEventTransformer maps each one to a feature wish.
 */
package belrevia.feature.quarantine.impl.presentation

sealed class UIEvent {
    internal data class WritePhoneNumber(val countryCode: String, val phoneCountryCode: String, val phoneNumber: String): UIEvent()

    internal data object ClickSendCodeButton: UIEvent()

    /**
     * Entries may be null, and the transformer keeps nulls as null.
     */
    internal data class WriteConfirmCode(val confirmCode: List<String?>): UIEvent()

    internal data object ClickResubmitCodeButton: UIEvent()

    data object ClickNavigationButton: UIEvent()

    data object ClickCloseAlertDialogButton: UIEvent()
}
