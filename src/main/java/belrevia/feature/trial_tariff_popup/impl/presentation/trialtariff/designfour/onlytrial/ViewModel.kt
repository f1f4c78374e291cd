/*
 * Screen state for the only-trial popup, built by ViewModelTransformer from the feature State.
 * Most fields arrive already defaulted, so only trialLastTryWarning and trialLastTryBackgroundUrl
 * can be null.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial

import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * TrialLastTryWarning is the type nested in the designthree ViewModel, reused here rather than
 * redeclared.
 */
data class ViewModel(
    val initialLoading: Boolean,
    val transactionLoading: Boolean,
    val isError: Boolean,
    val errorTitle: String,
    val planId: Int,
    val productId: String,
    val videoUrl: String,
    val loop: Boolean,
    val sound: Boolean,
    val peopleCounter: Int,
    val resultTitle: String,
    val priceInfo: String,
    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl: String?,
    val flyingHeadsUrls: List<String>,
    val markedAsDelivered: Boolean,
    val isExecuted: Boolean
)
