/*
 * User actions from the confirm popup: four click singletons and two field edits carrying the new
 * email or code strings.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

sealed class UIEvent {
    object ClickBackButton : UIEvent()
    object ClickCloseButton : UIEvent()
    object ClickCloseAlertDialogButton : UIEvent()
    object ClickConfirmEmailButton : UIEvent()

    data class ChangeEmailTextField(val email: String) : UIEvent()
    data class ChangeConfirmCodeField(val code: List<String>) : UIEvent()
}
