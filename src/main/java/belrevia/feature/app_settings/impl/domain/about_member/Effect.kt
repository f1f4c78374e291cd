/*
 * One-step results of handling an about-member action, from loading and assist-mode toggles to
 * outcomes of profile deletion, purchase recovery and user-id copying. Messages travel as strings,
 * and data objects give the singleton cases value equality and a readable toString.
 */
package belrevia.feature.app_settings.impl.domain.about_member

sealed class Effect {
    data class Loading(
        val isLoading: Boolean,
    ) : Effect()

    data class SwitchAssistMode(val enabled: Boolean) : Effect()

    data object DeleteProfileSuccess : Effect()
    data class DeleteProfileError(val message: String) : Effect()
    data class NeedConfirmDeleteProfile(val message: String) : Effect()
    data object CancelDeleteProfile : Effect()
    data object NetworkError : Effect()
    data object RecoveryPurchasesNotFound : Effect()
    data class RecoveryPurchasesSuccess(val message: String) : Effect()
    data class RecoveryPurchasesError(val message: String) : Effect()
    data class CopyUserId(val userId: Int) : Effect()

    data class CheckSubscription(val exist: Boolean) : Effect()

    data object ClearDialogs : Effect()
}
