/*
 * Connects the wheel-of-fortune screen to its store. Screen events become store intents, every
 * store state is rebuilt into a flat view model, and store labels become navigation or a warning
 * text. The state mapping turns the two API results, loading the wheel and asking for a spin, into
 * the view's own status types. From them it derives the button, label, countdown and reward
 * fields. One alert mapping serves both the loading path and the loaded path, so a service error
 * can show before the wheel exists.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.composables.AbonementExtraLabelType
import belrevia.feature.daily_reward.R
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem
import kotlinx.coroutines.flow.map

/**
 * Binds the fragment's events to the store and the store's states and labels back to the
 * fragment, between start and stop.
 */
class WheelFortuneBinder(
    private val fragment: WheelFortuneFragment,
    private val store: WheelFortuneStore,
    private val router: WheelFortuneRouter,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {
    init {
        // All three bindings run on the main dispatcher, because the state and label handlers
        // write fragment fields and call the router.
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            fragment.events.map { eventToIntent(it) } bindTo store
            // Each state replaces the whole model, so the view never mixes fields from an older
            // state with a newer one.
            store.states.map { stateToModel(it) } bindTo { fragment.modelState.value = it }
            store.labels bindTo { label ->
                when (label) {
                    WheelFortuneStore.Label.NavigationBack -> router.exit()
                    WheelFortuneStore.Label.NavigationGetCoins -> router.openBuyCoins()
                    WheelFortuneStore.Label.NavigationGetAbonement -> router.openAbonement()
                    // The text is resolved with getString, which needs the fragment attached to a
                    // context; that holds while the bindings run between start and stop.
                    WheelFortuneStore.Label.NetworkError ->
                        fragment.warningMessage.value = fragment.getString(R.string.daily_reward_network_error)
                }
            }
        }
    }

    /**
     * A one-to-one mapping that keeps no state. EndWheelSpin is not a click; it becomes
     * ResetSpinStatus, and the spin button stays disabled while the spin status is Success. The
     * double-reward button leads to the subscription intent.
     */
    private fun eventToIntent(event: WheelFortuneView.Event): WheelFortuneStore.Intent = when (event) {
        WheelFortuneView.Event.ClickNavigationButton -> WheelFortuneStore.Intent.Exit
        WheelFortuneView.Event.ClickSpinButton -> WheelFortuneStore.Intent.SpinWheelFortune
        WheelFortuneView.Event.EndWheelSpin -> WheelFortuneStore.Intent.ResetSpinStatus
        WheelFortuneView.Event.ClickDoubleRewardButton -> WheelFortuneStore.Intent.GetAbonement
        WheelFortuneView.Event.ClickGetRewardButton -> WheelFortuneStore.Intent.ConsumeReward
        WheelFortuneView.Event.ClickClearAlertMessageButton -> WheelFortuneStore.Intent.ClearAlertMessage
    }

    private fun stateToModel(state: WheelFortuneStore.State): WheelFortuneView.Model {
        val initStatus = state.initStatus
        // Until the wheel has loaded, only the init status and any alert are set. Every other
        // field keeps its default, including a disabled spin button.
        if (initStatus !is ApiResult.Success) {
            return WheelFortuneView.Model(
                initStatus = if (initStatus == ApiResult.Loading) {
                    WheelFortuneView.Model.InitStatus.Loading
                } else {
                    WheelFortuneView.Model.InitStatus.Error
                },
                alertDialogData = state.alertDialogData(),
            )
        }
        val wheel = initStatus.data
        // Every option except PaidClose counts as subscribed.
        val isSubscribed = state.subscriptionOption != SubscriptionsOption.PaidClose
        // The subscription label is shown only where the server doubles the reward for it.
        val labelType = when {
            // Worked cases: doubleReward false gives no label; true with a subscription gives
            // Positive and the "already" text; true without one gives Negative and the "need"
            // text.
            !state.doubleReward -> null
            isSubscribed -> AbonementExtraLabelType.Positive
            else -> AbonementExtraLabelType.Negative
        }
        // Outside the reward display this is null, and rewardCoins below then falls back to 0.
        val reward = state.reward.takeIf { state.isRewardShown }
        // bonusValue turns a coin bonus of zero or less into null. timeLeftMillis is recomputed
        // from the clock on each state, so it is only as fresh as the latest emission.
        return WheelFortuneView.Model(
            initStatus = WheelFortuneView.Model.InitStatus.Success(
                wheel.wheelFortuneReward.map { item ->
                    when (item.type) {
                        // Items keep the server's order, id and title; only the type picks the UI
                        // class.
                        WheelFortuneRewardItem.Type.Coins -> WheelFortuneUiItem.Coins(item.id, item.title)
                        WheelFortuneRewardItem.Type.Spins -> WheelFortuneUiItem.Spins(item.id, item.title)
                    }
                }
            ),
            spinsLeft = wheel.leftForToday,
            buySpinPrice = wheel.servicePrice,
            bonusValue = wheel.coins.takeIf { it > 0 },
            timeLeftMillis = timeLeftMillis(wheel.dateNextSpin, wheel.secondsToNextSpin),
            spinButtonType = if (wheel.leftForToday > 0) {
                // At least one free spin is left today, e.g. leftForToday 1.
                WheelFortuneView.Model.SpinButtonType.Free
            } else {
                // No free spins are left, e.g. leftForToday 0; the model still carries
                // buySpinPrice for this case.
                WheelFortuneView.Model.SpinButtonType.Buy
            },
            abonementExtraLabelType = labelType,
            abonementExtraLabelRes = when (labelType) {
                // The text resource follows the label type, so the two cannot disagree.
                AbonementExtraLabelType.Positive -> R.string.wheel_fortune_double_reward_already
                AbonementExtraLabelType.Negative -> R.string.wheel_fortune_double_reward_need
                null -> null
            },
            spinStatus = when (state.wheelSpinStatus) {
                is ApiResult.Success -> WheelFortuneView.Model.SpinStatus.Success
                // A spin request is in flight; errors and the idle state both map to None.
                ApiResult.Loading -> WheelFortuneView.Model.SpinStatus.Loading
                else -> WheelFortuneView.Model.SpinStatus.None
            },
            prizeItemId = state.currentRewardId,
            // No new spin while one is asked for, turning or its reward is open.
            isSpinButtonEnabled = state.wheelSpinStatus != ApiResult.Loading &&
                state.wheelSpinStatus !is ApiResult.Success && !state.isRewardShown,
            rewardResult = reward,
            rewardCoins = reward?.first?.rewardValue ?: 0,
            rewardBonusRes = R.string.wheel_fortune_reward_doubled.takeIf { state.doubleReward && isSubscribed },
            alertDialogData = state.alertDialogData(),
        )
    }

    /**
     * Only a ServiceError becomes a visible dialog, with a missing title replaced by an empty
     * string; no alert gives null.
     */
    private fun WheelFortuneStore.State.alertDialogData(): AlertDialogUIData? =
        when (val alert = alertMessage) {
            is WheelFortuneStore.State.Alert.ServiceError -> AlertDialogUIData(
                title = alert.error.title.orEmpty(),
                message = alert.error.message,
                visible = true,
            )
            null -> null
        }

    /**
     * The date of the next free spin when the server gave one, else the seconds it gave.
     */
    private fun timeLeftMillis(dateNextSpin: Long, secondsToNextSpin: Int): Long =
        if (dateNextSpin > 0) {
            (dateNextSpin - System.currentTimeMillis()).coerceAtLeast(0L)
        } else {
            // Multiplying by 1000L makes the product a Long, so large counts do not overflow Int;
            // 90 seconds gives 90000. The date branch above clamps a past date to 0 rather than a
            // negative time.
            secondsToNextSpin * 1000L
        }
}
