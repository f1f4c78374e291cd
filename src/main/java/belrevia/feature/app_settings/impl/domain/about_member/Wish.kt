/*
 * Lists the ten inputs the feature accepts; all are singleton objects except SwitchAssistMode,
 * which carries the requested flag, so an exhaustive when needs ten branches.
 */
package belrevia.feature.app_settings.impl.domain.about_member

sealed class Wish {
    data object Close : Wish()

    data object NavigateToAboutSubscription : Wish()

    data object NavigateToCoupons : Wish()

    data class SwitchAssistMode(val enabled: Boolean) : Wish()

    data object RecoveryPurchases : Wish()

    data object CopyUserId : Wish()

    data object ClearDialogs : Wish()

    data object DeleteProfile : Wish()

    data object PrepareDeleteProfile : Wish()

    data object CancelDeleteProfile : Wish()
}
