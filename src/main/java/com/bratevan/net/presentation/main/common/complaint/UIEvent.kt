/*
 * Screen events: edits carry their new value (subject id, phone code and number, description
 * text), while button clicks carry nothing, so each click event is a single object.
 */
package com.bratevan.net.presentation.main.common.complaint

sealed class UIEvent {
    data class ChangedSubject(val id: Int) : UIEvent()
    data class ChangedPhone(val code: String, val phone: String) : UIEvent()
    data class ChangeDescriptionText(val text: String) : UIEvent()
    /**
     * As an object, each click event has one shared instance, so every click of that button
     * produces the same, equal value.
     */
    object ClickGoToEmailSettingsButton : UIEvent()
    object ClickSendingContinueButton : UIEvent()
    object ClickSendButton : UIEvent()
    object ClickBackButton : UIEvent()
    object ClickChangeComplaintButton : UIEvent()
    object ClickChangePhoneButton : UIEvent()
}
