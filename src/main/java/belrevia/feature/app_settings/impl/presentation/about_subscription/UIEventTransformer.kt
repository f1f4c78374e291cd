/*
 * Maps each UI click onto exactly one feature Wish; the bindings apply it to every event the
 * fragment emits.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription

import belrevia.feature.app_settings.impl.domain.about_subscription.Wish

class UIEventTransformer: (UIEvent) -> Wish {
    override fun invoke(uiEvent: UIEvent): Wish =
            when (uiEvent) {
                UIEvent.ClickNavigationButton -> Wish.Close
                UIEvent.ClickUnsubscribeButton -> Wish.Unsubscribe
                UIEvent.ClickDialogConfirmButton -> Wish.ConfirmAction
                UIEvent.ClickDialogCancelButton -> Wish.CancelAction
                UIEvent.ClickDialogOkButton -> Wish.ReadWarning
            }
}
