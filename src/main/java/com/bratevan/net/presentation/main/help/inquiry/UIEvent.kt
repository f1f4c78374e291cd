/*
 * Defines the user actions the inquiry fragment sends, with input values in data classes and bare
 * clicks as objects; UIEventTransformer turns each one into a single Wish.
 */
package com.bratevan.net.presentation.main.help.inquiry

sealed class UIEvent {
    data class ChangedSubject(val id: Int) : UIEvent()
    data class ChangedPhone(val code: String, val phone: String) : UIEvent()
    data class ChangeDescriptionText(val text: String) : UIEvent()
    object ClickGoToEmailSettingsButton : UIEvent()
    object ClickSendingContinueButton : UIEvent()
    object ClickSendButton : UIEvent()
    object ClickBackButton : UIEvent()
    object ClickChangeSubjectButton : UIEvent()
    object ClickChangePhoneButton : UIEvent()
}
