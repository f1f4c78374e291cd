/*
 * Maps the business State into the ViewModel the screen renders, as a plain (State) -> ViewModel
 * function. invoke reads the State once and fills each field from Android string and plural
 * resources, falling back to empty strings or null where the matching State part is missing or
 * does not apply. Private helpers format the trial duration, take a background URL from the loss
 * warning type and fold the flat review list into two-per-row pairs. Apart from the Resources
 * taken from the Context, the class holds no state.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff

import android.content.Context
import android.content.res.Resources
import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupExtra
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.ReviewPairsSwitcher
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

class ViewModelTransformer(
    private val context: Context
) : (State) -> ViewModel {

    /**
     * Read once at construction, so all texts follow the configuration of the Context passed in.
     */
    private val resources = context.resources

    private fun getLossWarningText(
        lossWarningType: PopupItem.LossWarningType?
    ): String? {
        // Only a Stylized warning type yields a URL; any other type or null leaves
        // trialLastTryBackgroundUrl null.
        return when (lossWarningType) {
            is PopupItem.LossWarningType.Stylized -> {
                lossWarningType.backgroundUrl
            }
            else -> null
        }
    }

    private fun buildTrialDurationText(
        resources: Resources,
        trialDays: Int,
        popupType: PopupItem.PopupType.Subscription.UserType
    ): String {
        // Zero days means no duration text, so a State without trialTariff produces an empty
        // message.
        if (trialDays == 0) return ""
        // trialDays is both the plural quantity and the format argument, so 3 picks the form for 3
        // and inserts the number 3.
        val plural = resources.getQuantityString(R.plurals.trialDays, trialDays, trialDays)
        return when (popupType) {
            PopupItem.PopupType.Subscription.UserType.ForNewUser -> {
                resources.getString(R.string.trialForNewUser, plural)
            }
            PopupItem.PopupType.Subscription.UserType.ForOldUser -> {
                resources.getString(R.string.trialForOldUser, plural)
            }
        }
    }

    private fun List<PopupExtra.Review>?.toReviewPairs()
        : List<Pair<ReviewPairsSwitcher.Review, ReviewPairsSwitcher.Review?>> {

        val result = mutableListOf<Pair<ReviewPairsSwitcher.Review, ReviewPairsSwitcher.Review?>>()
        this?.map {
            ReviewPairsSwitcher.Review(
                it.rating,
                it.reviewMessage,
                it.name,
                it.avatarUrl
            )
        }?.let {
            // Walks even indices: 5 reviews give pairs (0,1), (2,3) and (4,null), while a null or
            // empty list leaves result empty, so the caller never receives null.
            for (i in 0..it.lastIndex step 2) {
                val left = it[i]
                val right = it.getOrNull(i + 1)
                result += Pair(left, right)
            }
        }
        return result
    }

     override fun invoke(state: State): ViewModel {
         val tariffLabel = resources.getString(R.string.tariffLabel)
         // title and errorTitle are exclusive: isError decides which one is filled, and the other
         // becomes an empty string.
         return ViewModel(
             initialLoading = state.initialLoading,
             transactionLoading = state.transactionLoading,
             isError = state.isError,
             title = if (!state.isError)
                 resources.getString(R.string.subtitleNewUser,  state.popup.designId)
                     else "",
             errorTitle = if (state.isError) {
                 resources.getString(R.string.errorTitle)
             } else {
                 ""
             },
             message = buildTrialDurationText(
                 resources,
                 if (state.trialTariff != null) {
                     // A trial tariff without trialDays counts as 0 days, giving the same empty
                     // message as a missing tariff.
                     state.trialTariff?.trialDays
                         ?: 0
                 } else {
                     0
                 },
                 state.popup.popupType
             ),
             planId = state.plan.planId,
             productId = state.plan.productId,
           priceInfo = state.priceTariff?.let {
                 // Without a priceTariff, priceInfo is an empty string rather than null.
                 resources.getString(
                     R.string.trialPriceText,
                     it.trialDays,
                     it.price, tariffLabel
                 )
             } ?: "",
             trialLastTryWarning = if (state.isLastTry && state.warningType == State.WarningType.VariantOne) {
                 // The warning appears only on the last try and only for the VariantOne warning
                 // type.
                 TrialLastTryWarning.VariantOne
             } else {
                 null
             },
             trialLastTryBackgroundUrl = getLossWarningText(state.popup.lossWarningType),
             reviewsData = state.reviewsData
                 ?.reviews
                 .toReviewPairs(),
             markedAsDelivered = state.markedAsDelivered,
             isExecuted = state.isExecuted
         )
     }

}
