/*
 * Immutable screen state that ViewModelTransformer fills from the domain State: loading and error
 * flags, ready-made texts, the selected plan and product ids, and an optional last-try warning
 * with its background URL.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo

import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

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
    val markedAsDelivered: Boolean,
    val isExecuted: Boolean
)
