/*
 * Maps the popup's UI events to wishes of the phone number confirm feature, returning null for
 * events this feature does not handle. Both code-sending buttons yield the same
 * SendVerificationCode wish. Typed code cells are reduced to their first character, so an empty
 * cell becomes null.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature

class PhoneNumberConfirmUIEventTransformer: Function1<UIEvent, PhoneNumberConfirmFeature.Wish?> {
    /**
     * Showed is the only event that reaches else; PopupUIEventTransformer maps it instead.
     */
    override fun invoke(uiEvent: UIEvent): PhoneNumberConfirmFeature.Wish? = when (uiEvent) {
        UIEvent.ClickNavigationButton -> PhoneNumberConfirmFeature.Wish.SuitableBackNavigate
        UIEvent.ClickCloseAlertDialogButton -> PhoneNumberConfirmFeature.Wish.ClearError
        UIEvent.ClickResubmitCodeButton -> PhoneNumberConfirmFeature.Wish.SendVerificationCode
        UIEvent.ClickSendCodeButton -> PhoneNumberConfirmFeature.Wish.SendVerificationCode
        is UIEvent.WriteConfirmCode -> PhoneNumberConfirmFeature.Wish.WriteVerificationCode(
            confirmCode = uiEvent.confirmCode.map { it.firstOrNull() }
        )
        is UIEvent.WritePhoneNumber -> PhoneNumberConfirmFeature.Wish.WritePhoneNumber(
            countryCode = uiEvent.countryCode,
            phoneNumber = uiEvent.phoneNumber,
            phoneCountryCode = uiEvent.countryPhoneCode
        )
        else -> null
    }
}
