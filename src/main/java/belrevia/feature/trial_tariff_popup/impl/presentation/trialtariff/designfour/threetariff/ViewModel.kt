/*
 * Immutable screen state for a popup that offers three tariffs. It holds loading and error flags,
 * video playback settings, warning texts and one TariffBlock per tariff, each with four lines of
 * display text and the plan and product it stands for. TipsGravity puts a single tip title over
 * one of the blocks, or hides it.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff

import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

data class ViewModel(
    val initialLoading: Boolean,
    val transactionLoading: Boolean,
    val isError: Boolean,
    val errorTitle: String,
    val videoUrl: String,
    val loop: Boolean,
    val sound: Boolean,
    val peopleCounter: Int,
    val resultTitle: String,
    val priceInfo: String,
    val trialWarning: String,
    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl: String?,
    val flyingHeadsUrls: List<String>,
    val firstTariffBlock: ViewModel.TariffBlock,
    val secondTariffBlock: ViewModel.TariffBlock,
    val thirdTariffBlock: ViewModel.TariffBlock,
    val tipsGravity: ViewModel.TipsGravity,
    val markedAsDelivered: Boolean,
    val isExecuted: Boolean,
) {
    /**
     * ViewModelTransformer picks the block whose tariff equals the current tariff and has a price
     * feature. Every other case, including no current tariff, maps to Invisible.
     */
    sealed class TipsGravity {
        data class FirstBlock(val title: String) : ViewModel.TipsGravity()
        data class SecondBlock(val title: String) : ViewModel.TipsGravity()
        data class ThirdBlock(val title: String) : ViewModel.TipsGravity()
        object Invisible : ViewModel.TipsGravity()

    }

    data class TariffBlock(
        val firstLineStartText: String,
        val firstLineEndText: String,
        val secondLineText: String,
        val thirdLineText: String,
        val fourthLineText: String,
        val planId: Int,
        val productId: String,
        val isTrial: Boolean,
        val isSelected: Boolean,
    )
}
