/*
 * User actions the about-member screen emits; all are argument-free singletons except
 * SwitchAssistButton.
 */
package belrevia.feature.app_settings.impl.presentation.about_member

sealed class UIEvent {
    /**
     * Carries the switch's requested new value, not the value currently in state.
     */
    data class SwitchAssistButton(val checked : Boolean) : UIEvent()
    data object ClickNavigationButton : UIEvent()
    data object ClickUserIdTitle : UIEvent()
    data object ClickCouponsButton : UIEvent()
    data object ClickDeleteProfileButton : UIEvent()
    data object ClickCancelDeleteProfileButton : UIEvent()
    data object ClickConfirmDeleteProfileButton : UIEvent()
    data object ClickCloseAlertDialogButton : UIEvent()
    data object ClickRecoveryPurchasesButton : UIEvent()
    data object ClickAboutSubscriptionButton : UIEvent()
}
