/*
 * Translates each complaint-screen event into the single UserComplaintFeature Wish it stands for;
 * object events map to fixed wishes and data events copy their fields across.
 */
package com.bratevan.net.presentation.main.common.complaint

import com.bratevan.net.features.main.complaint.UserComplaintFeature.Wish

class UIEventTransformer : (UIEvent) -> Wish {

    override fun invoke(uiEvent: UIEvent) = when (uiEvent) {
        UIEvent.ClickBackButton -> Wish.Back
        UIEvent.ClickChangeComplaintButton -> Wish.ChangeComplaint
        UIEvent.ClickChangePhoneButton -> Wish.ChangePhone
        UIEvent.ClickGoToEmailSettingsButton -> Wish.GoToEmailSettingsButton
        UIEvent.ClickSendButton -> Wish.SendComplaint
        is UIEvent.ChangedPhone -> Wish.ChangedPhone(uiEvent.code, uiEvent.phone)
        is UIEvent.ChangedSubject -> Wish.ChangedComplaint(uiEvent.id)
        is UIEvent.ChangeDescriptionText -> Wish.ChangeMessage(uiEvent.text)
        UIEvent.ClickSendingContinueButton -> Wish.ActionAfterResult
    }
}
