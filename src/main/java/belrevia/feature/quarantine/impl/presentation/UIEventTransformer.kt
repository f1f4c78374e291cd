/*
 * Translates each screen event into a PhoneNumberConfirmFeature wish, so the screen never builds
 * wishes itself; the when is exhaustive over the sealed UIEvent.
 */
package belrevia.feature.quarantine.impl.presentation

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature

class UIEventTransformer : Function1<UIEvent, PhoneNumberConfirmFeature.Wish> {
    override operator fun invoke(uiEvent: UIEvent): PhoneNumberConfirmFeature.Wish = when (uiEvent) {
        is UIEvent.WritePhoneNumber -> PhoneNumberConfirmFeature.Wish.WritePhoneNumber(countryCode = uiEvent.countryCode, phoneCountryCode = uiEvent.phoneCountryCode, phoneNumber = uiEvent.phoneNumber)
        UIEvent.ClickSendCodeButton -> PhoneNumberConfirmFeature.Wish.SendVerificationCode
        is UIEvent.WriteConfirmCode -> PhoneNumberConfirmFeature.Wish.WriteVerificationCode(uiEvent.confirmCode.map { it?.firstOrNull() })
        // Resubmitting reuses the same send wish as the first send.
        UIEvent.ClickResubmitCodeButton -> PhoneNumberConfirmFeature.Wish.SendVerificationCode
        UIEvent.ClickNavigationButton -> PhoneNumberConfirmFeature.Wish.SuitableBackNavigate
        UIEvent.ClickCloseAlertDialogButton -> PhoneNumberConfirmFeature.Wish.ClearError

    }
}
