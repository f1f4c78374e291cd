/*
 * Holds the immutable snapshot the activity renders, which ViewModelTransformer builds from
 * feature state. It carries loading and error flags, video playback settings, display texts, the
 * optional last-try warning and the three tariff cards.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs

import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * As a data class, two snapshots are equal only when every field matches. TrialLastTryWarning is
 * the type shared with the onlytrialtariff screen's ViewModel.
 */
data class ViewModel(
    val initialLoading:Boolean,
    val transactionLoading: Boolean,
    val isError:Boolean,
    val errorTitle:String,
    val videoUrl:String,
    val loop:Boolean,
    val sound:Boolean,
    val mute:Boolean,
    val pause:Boolean,
    val peopleCounter:Int,
    val resultTitle:String,
    val priceInfo:String,
    val trialWarning:String,
    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl:String?,
    val firstTariffBlock: TariffBlock,
    val secondTariffBlock: TariffBlock,
    val thirdTariffBlock: TariffBlock,
    val tipsGravity:TipsGravity,
    val markedAsDelivered:Boolean,
    val isExecuted:Boolean
) {
    /**
     * Selects which one of the three tariff blocks shows the tips title, or Invisible for none.
     * Each block variant carries its own title text.
     */
    sealed class TipsGravity{
        object Invisible:TipsGravity()
        data class FirstBlock(val title: String):TipsGravity()
        data class SecondBlock(val title: String):TipsGravity()
        data class ThirdBlock(val title: String):TipsGravity()
    }

    /**
     * Holds four lines of card text plus the plan and product identifiers. isSelected marks the
     * card that is currently chosen.
     */
    data class TariffBlock(
        val firstLineStartText:String,
        val firstLineEndText:String,
        val secondLineText:String,
        val thirdLineText:String,
        val fourthLineText:String,
        val planId:Int,
        val productId: String,
        val isTrial: Boolean,
        val tipsTitle:String,
        val isSelected:Boolean
    )
}
