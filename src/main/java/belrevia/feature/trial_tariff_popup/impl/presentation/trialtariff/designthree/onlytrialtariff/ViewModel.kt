/*
 * Holds flat render data for the trial tariff video screen, built from feature state by
 * ViewModelTransformer. Optional state arrives here already replaced by an empty string, zero or
 * false.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff

data class ViewModel(
    val initialLoading: Boolean,
    val transactionLoading: Boolean,
    val isError: Boolean,
    val errorTitle : String,

    val planId: Int,
    val productId: String,
    val videoUrl: String,
    val loop: Boolean,
    val sound: Boolean,

    val mute: Boolean,
    val pause: Boolean,

    val peopleCounter: Int,
    val resultTitle: String,
    val priceInfo: String,

    val trialLastTryWarning: TrialLastTryWarning?,
    val trialLastTryBackgroundUrl: String?,

    val markedAsDelivered: Boolean,
    val isExecuted: Boolean
) {

    /**
     * A null trialLastTryWarning means no warning is shown; VariantOne is the only variant.
     */
    sealed class TrialLastTryWarning {
        object VariantOne : TrialLastTryWarning()
    }

}
