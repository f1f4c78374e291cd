/*
 * Converts the popup feature's State into the screen's ViewModel. It resolves localized strings
 * and picks texts by error flag, trial length, user type and gender. Apart from the strings, it
 * depends only on the state and the current clock. The countdown value is the state's end time
 * minus now, so each call yields a fresh remaining duration, and a missing end time gives a large
 * negative value.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import android.content.Context
import android.content.res.Resources
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import java.util.Date

class ViewModelTransformer(private val context: Context) : (State) -> ViewModel {
    private val resources: Resources = context.resources

    /**
     * Only the Stylized loss warning carries a background URL. Any other type, or null, gives
     * null.
     */
    private fun getStylizedLossWarning(lossWarningType: PopupItem.LossWarningType?): String? {
        return when (lossWarningType) {
            is PopupItem.LossWarningType.Stylized -> lossWarningType.backgroundUrl
            else -> null
        }
    }

    private fun buildTrialDescription(
        resources: Resources,
        trialDays: Int,
        popupType: PopupItem.PopupType.Subscription.UserType,
        gender: Gender
    ): String {
        // A zero-day trial yields an empty message and skips the plural lookup; the caller also
        // passes 0 when there is no trial tariff.
        if (trialDays == 0) return ""

        // The day count serves as both the plural selector and the format argument, so 1 and 7 can
        // pick different plural forms, each with its number filled in.
        val daysText = resources.getQuantityString(R.plurals.trial_days, trialDays, trialDays)
        // User type and gender select one of four strings. Both nested whens are exhaustive, so
        // each pair has a text.
        return when (popupType) {
            PopupItem.PopupType.Subscription.UserType.ForOldUser -> when (gender) {
                Gender.Male -> resources.getString(R.string.trial_description_old_user_male, daysText)
                Gender.Female -> resources.getString(R.string.trial_description_old_user_female, daysText)
            }
            PopupItem.PopupType.Subscription.UserType.ForNewUser -> when (gender) {
                Gender.Male -> resources.getString(R.string.trial_description_new_user_male, daysText)
                Gender.Female -> resources.getString(R.string.trial_description_new_user_female, daysText)
            }
        }
    }

    override fun invoke(state: State): ViewModel {
        // This placeholder text is passed as the third format argument of the price info.
        val notDefinedText = resources.getString(R.string.not_defined)
        return ViewModel(
            initialLoading = state.initialLoading,
            transactionLoading = state.transactionLoading,
            title = if (!state.isError) {
                // Outside the error case the title greets the subscriber by first name. In the
                // error case the title and errorTitle share the same text.
                resources.getString(R.string.trial_popup_title, state.subscription.firstName)
            } else {
                resources.getString(R.string.popup_error)
            },
            message = buildTrialDescription(
                resources,
                state.trialTariff?.days ?: 0,
                state.subscription.popupType,
                state.subscription.gender
            ),
            isError = state.isError,
            errorTitle = if (state.isError) {
                resources.getString(R.string.popup_error)
            } else {
                ""
            },
            planId = state.product.planId,
            productId = state.product.productId,
            priceInfo = state.tariff?.let {
                // Price info is built from tariff, not trialTariff, and is empty when there is no
                // tariff.
                resources.getString(
                    R.string.trial_price_info,
                    it.days,
                    it.price,
                    notDefinedText
                )
            } ?: "",
            trialLastTryWarning = if (state.showWarning) {
                // Only VariantOne maps to a warning. Any other warning type gives null even when
                // showWarning is set.
                when (state.warningType) {
                    State.WarningType.VariantOne -> TrialLastTryWarning.VariantOne
                    else -> null
                }
            } else {
                null
            },
            trialLastTryBackgroundUrl = getStylizedLossWarning(state.subscription.lossWarningType),
            onBoardData = state.onBoardData,
            countDownTimerValue = (state.countDownEndTime ?: 0L) - Date().time,
            markedAsDelivered = state.markedAsDelivered,
            isExecuted = state.isExecuted
        )
    }
}
