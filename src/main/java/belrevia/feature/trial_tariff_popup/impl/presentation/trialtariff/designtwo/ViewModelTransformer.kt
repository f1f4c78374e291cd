/*
 * Turns the trial and last-try tariff numbers of the domain State into localized strings and
 * plural forms, and copies the flags and plan ids unchanged. Each invoke reads only the passed
 * state and the resources cached at construction. Texts that do not apply become empty strings,
 * while the warning and the background URL stay nullable.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo

import android.content.Context
import android.content.res.Resources

import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * Преобразует [State] в [ViewModel].
 */
class ViewModelTransformer(private val context: Context) : (State) -> ViewModel {

    private val resources = context.resources

    override fun invoke(state: State): ViewModel {
        // This is the third format argument of the price info text, and it is read even when there
        // is no last-try tariff.
        val perDay = resources.getString(R.string.price_period)

        // The error and title texts exclude each other: with isError only errorTitle is filled,
        // otherwise only title, which is formatted with the popup design id.
        return ViewModel(
            initialLoading = state.initialLoading,
            transactionLoading = state.transactionLoading,
            isError = state.isError,
            errorTitle = if (state.isError) resources.getString(R.string.trial_tariff_error_title) else "",
            title = if (!state.isError) resources.getString(R.string.trial_tariff_title, state.popup.designId) else "",
            message = state.trialTariff
                .let { info -> info?.trialDays ?: 0 }
                .let { days -> buildTrialDaysText(resources, days, state.popup.popupType) },
            planId = state.selectedPlan.planId,
            productId = state.selectedPlan.productId,
            priceInfo = state.lastTryTariff
                ?.let { lastTry ->
                    resources.getString(R.string.trial_tariff_price_info, lastTry.trialDays, lastTry.price, perDay)
                }
                ?: "",
            trialLastTryWarning = if (state.isWarningVisible && state.warningType == State.WarningType.VariantOne) {
                // The warning is shown only when it is visible and of type VariantOne, and any
                // other type maps to null.
                TrialLastTryWarning.VariantOne
            } else {
                null
            },
            trialLastTryBackgroundUrl = state.popup.lossWarningType.extractStylizedText(),
            markedAsDelivered = state.markedAsDelivered,
            isExecuted = state.isExecuted
        )
    }

    /**
     * Only a Stylized loss warning has a background URL, so null or any other type gives null.
     */
    private fun PopupItem.LossWarningType?.extractStylizedText() =
        (this as? PopupItem.LossWarningType.Stylized)?.backgroundUrl

    private fun buildTrialDaysText(
        resources: Resources,
        trialDays: Int,
        popupType: PopupItem.PopupType.Subscription.UserType
    ): String =
        when {
            // A missing trial tariff arrives here as 0 and gives an empty message.
            trialDays == 0 -> ""
            else -> {
                // The count goes in twice, once to pick the plural form and once to fill it, so 3
                // selects the form for three and prints 3.
                val days = resources.getQuantityString(R.plurals.trial_days, trialDays, trialDays)
                // This when is an expression, so it must cover every UserType, and a new type
                // needs its own branch.
                when (popupType) {
                    PopupItem.PopupType.Subscription.UserType.ForOldUser ->
                        resources.getString(R.string.trial_tariff_message_old_user, days)
                    PopupItem.PopupType.Subscription.UserType.ForNewUser ->
                        resources.getString(R.string.trial_tariff_message_new_user, days)
                }
            }
        }
}
