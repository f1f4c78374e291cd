/*
 * Maps each UIEvent one-to-one onto a domain Wish, passing field-change payloads through
 * unchanged; the when covers the sealed class exhaustively, so adding a UIEvent without a branch
 * here won't compile.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

import belrevia.feature.email_confirm_popup.impl.domain.Wish

class UIEventTransformer : (UIEvent) -> Wish {

    override fun invoke(uiEvent: UIEvent): Wish = when (uiEvent) {

        UIEvent.ClickCloseButton -> Wish.Close

        UIEvent.ClickBackButton -> Wish.Back

        UIEvent.ClickConfirmEmailButton -> Wish.SendConfirmCode

        UIEvent.ClickCloseAlertDialogButton -> Wish.ClearError

        is UIEvent.ChangeEmailTextField -> Wish.ChangeEmail(uiEvent.email)

        is UIEvent.ChangeConfirmCodeField -> Wish.ChangeConfirmCode(uiEvent.code)
    }
}
