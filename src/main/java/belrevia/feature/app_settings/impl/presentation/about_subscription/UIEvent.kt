/*
 * Lists the clicks the screen reports; UIEventTransformer maps each one to a feature wish.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription

sealed class UIEvent {
    object ClickNavigationButton: UIEvent()
    object ClickUnsubscribeButton: UIEvent()
    object ClickDialogConfirmButton: UIEvent()
    object ClickDialogCancelButton: UIEvent()
    object ClickDialogOkButton: UIEvent()
}
