/*
 * Maps each UI event of the about-member screen one-to-one onto a domain Wish, so the view only
 * reports what the user did and the feature decides what happens. The when has no else branch, so
 * every new event type needs its own branch here.
 */
package belrevia.feature.app_settings.impl.presentation.about_member

import belrevia.feature.app_settings.impl.domain.about_member.Wish

class UIEventTransformer : (UIEvent) -> Wish {

    override fun invoke(uiEvent: UIEvent): Wish =
        when (uiEvent) {
            UIEvent.ClickAboutSubscriptionButton -> Wish.NavigateToAboutSubscription
            UIEvent.ClickCouponsButton -> Wish.NavigateToCoupons
            is UIEvent.SwitchAssistButton -> Wish.SwitchAssistMode(uiEvent.checked)
            UIEvent.ClickDeleteProfileButton -> Wish.PrepareDeleteProfile
            UIEvent.ClickConfirmDeleteProfileButton -> Wish.DeleteProfile
            UIEvent.ClickCancelDeleteProfileButton -> Wish.CancelDeleteProfile
            UIEvent.ClickNavigationButton -> Wish.Close
            UIEvent.ClickRecoveryPurchasesButton -> Wish.RecoveryPurchases
            UIEvent.ClickUserIdTitle -> Wish.CopyUserId
            UIEvent.ClickCloseAlertDialogButton -> Wish.ClearDialogs
        }
}
