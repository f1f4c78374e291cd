/*
 * Immutable snapshot that ViewModelTransformer builds from State for one render of the screen:
 * loading and error flags, texts, the selected plan, an optional last-try warning and paired
 * reviews.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff

import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.ReviewPairsSwitcher
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * In reviewsData each pair is one row, and its second review is null when the review count is odd.
 */
data class ViewModel(
    val initialLoading: Boolean,
    val transactionLoading: Boolean,
    val isError: Boolean,

    val errorTitle: String,
    val title: String,
    val message: String,

    val planId: Int,
    val productId: String,
    val priceInfo: String,

    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl: String?,

    val reviewsData: List<Pair<ReviewPairsSwitcher.Review, ReviewPairsSwitcher.Review?>>?,

    val markedAsDelivered: Boolean,
    val isExecuted: Boolean
)
