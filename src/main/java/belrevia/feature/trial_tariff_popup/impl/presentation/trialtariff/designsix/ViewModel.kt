/*
 * Holds the values the trial popup screen renders, with all strings already resolved.
 * ViewModelTransformer builds it from the feature State. countDownTimerValue holds the remaining
 * milliseconds, not an end time.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

data class ViewModel(
    val initialLoading: Boolean,
    val transactionLoading: Boolean,
    val title: String,
    val message: String,
    val isError: Boolean,
    val errorTitle: String,
    val planId: Int,
    val productId: String,
    val priceInfo: String,
    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl: String?,
    val onBoardData: List<OnBoardData>?,
    val countDownTimerValue: Long,
    val markedAsDelivered: Boolean,
    val isExecuted: Boolean
)
