/*
 * Maps each feature State to a designone ViewModel, turning flags and tariff data into localized
 * strings from Android resources. Loading, delivery and execution flags pass through unchanged.
 * The only field it keeps is the cached Resources, so one instance can map every emitted State.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone

import android.content.Context
import android.content.res.Resources
import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

class ViewModelTransformer(private val context: Context) : (State) -> ViewModel {
    private val resources: Resources = context.resources

    /**
     * Yields the background URL only for a Stylized loss warning, and null for any other type or
     * for null.
     */
    private fun getLossWarningText(lossWarningType: PopupItem.LossWarningType?) =
        (lossWarningType as? PopupItem.LossWarningType.Stylized)?.backgroundUrl

    // получаем локализованное описание бесплатной части триального периода
    private fun getTrialDaysText(
        resources: Resources,
        trialDays: Int,
        userType: PopupItem.PopupType.Subscription.UserType
    ) =
        when {
            // Zero trial days, which is also the fallback when there is no trial tariff, gives an
            // empty message instead of a zero-days phrase.
            trialDays == 0 -> {
                ""
            }
            else -> {
                // Picks the plural form for the count and inserts it, so 7 yields the phrase for 7
                // days, which is then wrapped in the sentence for the user type.
                val trialDaysText =
                    resources.getQuantityString(R.plurals.days_count, trialDays, trialDays)
                // The when is exhaustive over the two user types, so a new type needs its own
                // branch here.
                when (userType) {
                    PopupItem.PopupType.Subscription.UserType.ForNewUser -> {
                        resources.getString(R.string.trial_for_new_user, trialDaysText)
                    }
                    PopupItem.PopupType.Subscription.UserType.ForOldUser -> {
                        resources.getString(R.string.trial_for_old_user, trialDaysText)
                    }
                }
            }
        }

    override fun invoke(state: State): ViewModel {
        // The unit word is used only as the last argument of the price text.
        val days = resources.getString(R.string.days)
        return ViewModel(
            initialLoading = state.initialLoading,
            transactionLoading = state.transactionLoading,
            isError = state.isError,
            errorTitle = when {
                // The error title and the title exclude each other, so exactly one of them is
                // non-empty, depending on isError.
                state.isError -> resources.getString(R.string.error_title)
                else -> ""
            },
            title =
            when {
                !state.isError -> resources.getString(
                    R.string.popup_title,
                    state.popupItem.designId
                )
                else -> ""
            },
            message = getTrialDaysText(resources, state.trialTariff?.trialDays ?: 0, state.popupItem.popupType),
            planId = state.product.planId,
            productId = state.product.productId,
            priceInfo = state.priceTariff?.let {
                // Without a price tariff the price line is empty; otherwise the trial days, price
                // and unit word fill the template in that order.
                resources.getString(
                    R.string.price_info,
                    it.trialDays,
                    it.price,
                    days
                )
            } ?: "",
            trialLastTryWarning = when {
                // This design shows only the VariantOne warning, and only when it is enabled;
                // every other case gives null.
                state.lastTryWarningEnabled && state.warningType == State.WarningType.VariantOne -> TrialLastTryWarning.VariantOne
                else -> null
            },
            trialLastTryBackgroundUrl = getLossWarningText(state.popupItem.lossWarningType),
            onBoardData = state.onBoardData,
            markedAsDelivered = state.markedAsDelivered,
            isExecuted = state.isExecuted
        )
    }
}
