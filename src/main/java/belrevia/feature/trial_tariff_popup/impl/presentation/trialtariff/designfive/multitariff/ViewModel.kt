/*
 * Immutable screen state that the multi-tariff activity renders, built from feature state by
 * ViewModelTransformer as wired in Bindings. It holds loading and error flags, price and warning
 * texts, three tariff blocks, the position of the tips badge, and optional review pairs.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.ReviewPairsSwitcher
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

data class ViewModel(
    val initialLoading: Boolean,
    val transactionLoading: Boolean,
    val isError: Boolean,
    val errorTitle: String,
    val priceInfo: String,
    val trialWarning: String,
    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl: String?,
    val firstTariffBlock: TariffBlock,
    val secondTariffBlock: TariffBlock,
    val thirdTariffBlock: TariffBlock,
    val tipsGravity: TipsGravity,
    val reviewsData: List<Pair<ReviewPairsSwitcher.Review?, ReviewPairsSwitcher.Review?>>?,
    val markedAsDelivered: Boolean,
    val isExecuted: Boolean
) {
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
        val isSelected: Boolean
    )

    /**
     * Places the tips title over one of the three tariff blocks, with its text, or hides it
     * through Invisible.
     */
    sealed class TipsGravity {
        data class FirstBlock(val title: String) : TipsGravity()
        data class SecondBlock(val title: String) : TipsGravity()
        data class ThirdBlock(val title: String) : TipsGravity()
        object Invisible : TipsGravity()
    }
}
