/*
 * Maps each UIEvent one to one onto a feature Wish, copying any input values across unchanged.
 */
package com.bratevan.net.presentation.main.help.inquiry

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature.Wish

class UIEventTransformer : (UIEvent) -> Wish {

    /**
     * The when is an expression over a sealed class, so a new UIEvent without a branch here fails
     * to compile.
     */
    override fun invoke(uiEvent: UIEvent) = when (uiEvent) {
        UIEvent.ClickBackButton -> Wish.Back
        UIEvent.ClickChangeSubjectButton -> Wish.ChangeSubject
        UIEvent.ClickChangePhoneButton -> Wish.ChangePhone
        UIEvent.ClickGoToEmailSettingsButton -> Wish.GoToEmailSettingsButton
        UIEvent.ClickSendButton -> Wish.SendInquiry
        is UIEvent.ChangedPhone -> Wish.ChangedPhone(uiEvent.code, uiEvent.phone)
        is UIEvent.ChangedSubject -> Wish.ChangedSubject(uiEvent.id)
        is UIEvent.ChangeDescriptionText -> Wish.ChangeDescription(uiEvent.text)
        // Unlike the other clicks, the continue click maps to a differently named Wish,
        // ActionAfterResult.
        UIEvent.ClickSendingContinueButton -> Wish.ActionAfterResult
    }
}
