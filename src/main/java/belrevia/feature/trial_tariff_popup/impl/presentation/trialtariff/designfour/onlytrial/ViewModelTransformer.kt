/*
 * Turns the popup feature's State into the only-trial ViewModel, reading string resources through
 * the given Context. Each call builds a fresh ViewModel. The error title and price text come from
 * resources. Nullable video data, the counter, the title and the tariff data fall back to empty
 * strings, false or zero. The last-try warning and the stylized background are derived from the
 * state's flags and from its popup. Apart from the Resources reference taken at construction it
 * keeps no state, so calling it once per emitted State gives the same result for the same input.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial

import android.content.Context

import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

class ViewModelTransformer(
    private val context: Context
) : Function1<State, ViewModel> {
    private val resources = context.resources

    /**
     * Returns the background URL only for the Stylized loss warning. Any other type, or null,
     * yields null.
     */
    private fun extractStylizedText(lossWarningType: PopupItem.LossWarningType?): String? {
        return if (lossWarningType is PopupItem.LossWarningType.Stylized) {
            lossWarningType.backgroundUrl
        } else null
    }

    override fun invoke(state: State): ViewModel {
        // Stays empty unless state.isError is true, in which case it holds the localized error
        // title.
        var errorTitle = ""

        if (state.isError) {
            errorTitle =
                resources.getString(belrevia.feature.popups.R.string.trial_tariff_error_title)
        }

        // Fetched on every call, even when tariffData is null and the text goes unused.
        val priceTemplate =
            resources.getString(belrevia.feature.popups.R.string.trial_tariff_price_extra)

        return ViewModel(
            initialLoading = state.initialLoading,
            transactionLoading = state.transactionLoading,
            isError = state.isError,
            errorTitle = errorTitle,
            planId = state.selectedPlan.planId,
            productId = state.selectedPlan.productId,
            videoUrl = state.videoData?.videoUrl ?: "",
            loop = state.videoData?.loop ?: false,
            sound = state.videoData?.sound ?: false,
            peopleCounter = state.peopleCounter ?: 0,
            resultTitle = state.resultTitle ?: "",
            priceInfo = state.tariffData?.run {
                // The format arguments go in this order: trial days, price, then the extra
                // template text. With no tariff data the whole field becomes an empty string.
                resources.getString(
                    belrevia.feature.popups.R.string.trial_tariff_price_info,
                    this.trialDays,
                    this.price,
                    priceTemplate
                )
            } ?: "",
            trialLastTryWarning = if (state.isLastTry) {
                // A warning appears only when isLastTry is true and warningType is VariantOne. For
                // example, isLastTry with any other warningType gives null, and isLastTry false
                // gives null whatever the type.
                when (state.warningType) {
                    State.WarningType.VariantOne -> TrialLastTryWarning.VariantOne
                    else -> null
                }
            } else null,
            trialLastTryBackgroundUrl = extractStylizedText(state.popup.lossWarningType),
            flyingHeadsUrls = state.flyingHeadsUrls,
            markedAsDelivered = state.markedAsDelivered,
            isExecuted = state.isExecuted
        )
    }
}
