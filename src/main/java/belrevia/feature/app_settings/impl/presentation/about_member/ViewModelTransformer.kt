/*
 * Turns the domain State into the ViewModel the view renders, copying the flags directly and
 * turning the single optional alert into at most one dialog. Fixed messages come from string
 * resources. Service errors and the delete confirmation reuse the alert's own message text. A
 * recovery result inserts its message into a formatted resource string.
 */
package belrevia.feature.app_settings.impl.presentation.about_member

import android.content.res.Resources
import belrevia.feature.app_settings.R
import belrevia.feature.app_settings.impl.domain.about_member.State

class ViewModelTransformer(
    private val resources: Resources
) : (State) -> ViewModel {

    override fun invoke(state: State): ViewModel =
        with(state) {
            // A missing user id becomes an empty string, which matches the ViewModel default.
            ViewModel(
                userId = userId?.toString() ?: "",
                aboutSubscriptionItemVisible = subscriptionExist,
                assist = assist,
                loading = isLoading,
                dialog = when (alert) {
                    is State.Alerts.NetworkError ->
                        ViewModel.Dialogs.AlertDialog(
                            message =
                                resources.getString(R.string.network_error_message)
                        )
                    is State.Alerts.ServiceError ->
                        ViewModel.Dialogs.AlertDialog(
                            message =
                                alert.message
                        )
                    is State.Alerts.NeedConfirmDeleteProfile ->
                        ViewModel.Dialogs.ConfirmDeleteProfileDialog(
                            message = alert.message
                        )
                    is State.Alerts.RecoveryPurchases ->
                        ViewModel.Dialogs.AlertDialog(
                            message = resources.getString(R.string.recovery_purchases_message, alert.message)
                        )
                    // This case is matched without is, so it is a single object that carries no
                    // message.
                    State.Alerts.RecoveryPurchasesNotFound ->
                        ViewModel.Dialogs.AlertDialog(
                            message =
                                resources.getString(R.string.recovery_purchases_not_found_message)
                        )
                    // With no alert in the state the model has no dialog; this branch keeps the
                    // when exhaustive over the nullable alert.
                    null -> null
                }
            )
        }
}
