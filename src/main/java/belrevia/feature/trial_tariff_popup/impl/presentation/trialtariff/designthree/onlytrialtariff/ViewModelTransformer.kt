/*
 * Builds a ViewModel from a feature State by resolving Android string resources and putting
 * defaults in place of missing optional data. Bindings applies it to each state the feature emits.
 * Apart from the Resources reference it keeps no state.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff

import android.content.Context
import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State

class ViewModelTransformer(context: Context): (State) -> ViewModel {

    private val resources = context.resources
    /**
     * Returns the backgroundUrl of a Stylized loss warning type; any other type gives null.
     */
    private fun extractLossWarningText(data: PopupItem.LossWarningType): String? {
        return (data as? PopupItem.LossWarningType.Stylized)?.backgroundUrl
    }

    override fun invoke(state: State): ViewModel {

        val priceInfoSuffix = resources.getString(R.string.price_info_suffix)
        // Without an error the title is an empty string, not null.
        val errorTitle = if (state.isError) resources.getString(R.string.error_title) else ""
        // Fills trial_price_info with the trial period, the price and the suffix. Without
        // tariffData the price line is empty.
        val priceInfo = state.tariffData?.let {
            resources.getString(R.string.trial_price_info, it.trialPeriod, it.price, priceInfoSuffix)
        } ?: ""
        // The warning is only shown when enabled and of the first variant
        val trialLastTryWarning = if(!state.lastTryWarningEnabled || state.warningType != State.WarningType.VariantOne) null
        else ViewModel.TrialLastTryWarning.VariantOne
        // The result can be null, and it goes to the ViewModel unchanged.
        val trialLastTryBackgroundUrl = state.popupItem.lossWarningType.let { extractLossWarningText(it) }
        val markedAsDelivered = state.markedAsDelivered
        val isExecuted = state.isExecuted

        // The arguments are positional, so their order must match the ViewModel constructor.
        // Missing video data gives an empty URL and false flags, and a null people counter gives
        // 0.
        return ViewModel(
            state.initialLoading,
            state.transactionLoading,
            state.isError,
            errorTitle,

            state.plan.planId,
            state.plan.productId,

            state.videoData?.videoUrl ?: "",
            state.videoData?.loop ?: false,
            state.videoData?.sound ?: false,

            state.videoData?.mute ?: false,
            state.videoData?.pause ?: false,

            state.peopleCounter ?: 0,
            state.resultTitle ?: "",
            priceInfo,

            trialLastTryWarning,
            trialLastTryBackgroundUrl,

            markedAsDelivered,
            isExecuted
        )
    }
}
