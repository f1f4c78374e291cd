/*
 * Immutable snapshot of what the trial tariff popup draws: loading and error flags, ready-made
 * texts, three tariff blocks and where the tip label sits. ViewModelTransformer builds a fresh one
 * from each State, so every text here is already resolved from resources.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardModel
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * Absent texts such as errorTitle, priceInfo and trialWarning arrive as empty strings rather than
 * null.
 */
data class ViewModel(
    val initialLoading: Boolean,
    val transactionLoading: Boolean,
    val isError: Boolean,
    val errorTitle: String,
    val resultTitle: String,
    val onBoardData: List<IabOnBoardModel>?,
    val priceInfo: String,
    val trialWarning: String,
    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl: String?,
    val firstTariffBlock: TariffBlock,
    val secondTariffBlock: TariffBlock,
    val thirdTariffBlock: TariffBlock,
    val tipsGravity: TipsGravity,
    val markedAsDelivered: Boolean,
    val isExecuted: Boolean,
) {
    /**
     * Every line text is already formatted. isTrial is true when the source tariff's trialDays is
     * positive.
     */
    data class TariffBlock(
        val firstLineStartText: String,
        val firstLineEndText: String,
        val secondLineText: String,
        val thirdLineText: String,
        val fourthLineText: String,
        val planId: Int,
        val productId: String,
        val isTrial: Boolean,
        val tipsTitle: String,
        val isSelected: Boolean,
    )

    /**
     * Says above which block the tip is drawn and carries its text; Invisible is used when no
     * block matches the selection or the selected tariff has no price feature.
     */
    sealed class TipsGravity {
        object Invisible : TipsGravity()
        data class FirstBlock(val title: String) : TipsGravity()
        data class SecondBlock(val title: String) : TipsGravity()
        data class ThirdBlock(val title: String) : TipsGravity()
    }
}
