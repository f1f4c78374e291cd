/*
 * Turns each feature State into the screen's ViewModel. Loading and the title pass through
 * unchanged, the expiry date is formatted, and the current warning selects at most one dialog.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription

import android.content.res.Resources
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.formatDate
import belrevia.feature.app_settings.R
import belrevia.feature.app_settings.impl.domain.about_subscription.State

class ViewModelTransformer(private val resources: Resources): (State) -> ViewModel {
    override fun invoke(state: State): ViewModel {
        val loading = state.isLoading
        // The pattern asks for day, full month name, year and 24-hour time to the second.
        val expiryDate = state.expiryData.formatDate("d MMMM yyyy HH:mm:ss")
        val subscriptionTitle = state.subscriptionTitle
        val dialog: ViewModel.Dialog? =
            when (val warnings = state.warnings) {
                // A network error shows a fixed string resource, while a service error shows the
                // message carried by the warning itself.
                State.Warnings.NetworkError ->
                    ViewModel.Dialog.AlertDialog(resources.getString(R.string.about_subscription_network_error))
                is State.Warnings.ServiceError ->
                    ViewModel.Dialog.AlertDialog(warnings.message)
                // The confirmation text follows the user's gender; this inner when has no else
                // branch, so Female and Male must be the only Gender cases.
                State.Warnings.UnsubscribeConfirm ->
                    when (state.gender) {
                        Gender.Female -> ViewModel.Dialog.ConfirmDialog(resources.getString(R.string.about_subscription_unsubscribe_confirm_female))
                        Gender.Male -> ViewModel.Dialog.ConfirmDialog(resources.getString(R.string.about_subscription_unsubscribe_confirm_male))
                    }
                else ->
                    null
            }

        return ViewModel(
                loading = loading,
                expiryData = expiryDate,
                subscriptionTitle = subscriptionTitle,
                dialog = dialog,
        )
    }
}
