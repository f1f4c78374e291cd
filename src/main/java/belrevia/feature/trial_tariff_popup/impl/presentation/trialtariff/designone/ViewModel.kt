/*
 * Immutable snapshot of what the first popup design displays, built from the feature State by
 * ViewModelTransformer.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone

import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardModel
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * Text fields hold empty strings when they do not apply, while a null warning, background URL or
 * onboarding list means that element is absent.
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
    val onBoardData: List<IabOnBoardModel>?,
    val markedAsDelivered: Boolean,
    val isExecuted: Boolean
)
