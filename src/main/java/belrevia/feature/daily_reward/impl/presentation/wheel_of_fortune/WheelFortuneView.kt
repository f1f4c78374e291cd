/*
 * Defines the contract between the wheel-of-fortune fragment and its binder: the events the screen
 * sends and the immutable model it renders. The model's defaults describe a screen that is still
 * loading, has no reward and has a disabled spin button. The nested status types carry data only
 * where the screen needs it.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import androidx.annotation.StringRes
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.composables.AbonementExtraLabelType
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortuneSpinResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem

/**
 * Declares types only, with no methods to implement.
 */
interface WheelFortuneView {

    /**
     * The events carry no data. EndWheelSpin, unlike the rest, is not a button press.
     */
    sealed class Event {
        data object ClickNavigationButton : Event()
        data object ClickSpinButton : Event()
        data object EndWheelSpin : Event()
        data object ClickDoubleRewardButton : Event()
        data object ClickGetRewardButton : Event()
        data object ClickClearAlertMessageButton : Event()
    }

    /**
     * rewardResult is set only while the won reward is to be shown; rewardCoins and rewardBonusRes
     * belong to it.
     */
    data class Model(
        val initStatus: InitStatus = InitStatus.Loading,
        val spinsLeft: Int = 0,
        val buySpinPrice: Int = 0,
        val bonusValue: Int? = null,
        val timeLeftMillis: Long? = null,
        val spinButtonType: SpinButtonType = SpinButtonType.Free,
        val abonementExtraLabelType: AbonementExtraLabelType? = null,
        @StringRes
        val abonementExtraLabelRes: Int? = null,
        val spinStatus: SpinStatus = SpinStatus.None,
        val prizeItemId: Int? = null,
        val isSpinButtonEnabled: Boolean = false,
        val rewardResult: Pair<WheelFortuneSpinResult, WheelFortuneRewardItem>? = null,
        val rewardCoins: Int = 0,
        @StringRes
        val rewardBonusRes: Int? = null,
        val alertDialogData: AlertDialogUIData? = null,
    ) {
        /**
         * Only Success carries the wheel items, so the Loading and Error states have nothing to
         * draw on the wheel.
         */
        sealed class InitStatus {
            data object Loading : InitStatus()
            data object Error : InitStatus()
            data class Success(val items: List<WheelFortuneUiItem>) : InitStatus()
        }

        /**
         * The binder picks Free while spins are left today and Buy when none are.
         */
        sealed class SpinButtonType {
            data object Free : SpinButtonType()
            data object Buy : SpinButtonType()
        }

        /**
         * The binder keeps the spin button disabled in both Loading and Success.
         */
        sealed class SpinStatus {
            data object None : SpinStatus()
            data object Loading : SpinStatus()
            data object Success : SpinStatus()
        }
    }
}
