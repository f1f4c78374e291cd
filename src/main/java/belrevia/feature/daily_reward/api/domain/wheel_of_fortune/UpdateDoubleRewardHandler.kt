/*
 * Handles the UpdateDoubleReward action by passing its flag unchanged in an UpdateDoubleReward
 * message, so the reducer, not this handler, writes it into state. The bootstrapper sends the
 * action after a successful payway load that contains a wheel.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object UpdateDoubleRewardHandler :
    (CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>, WheelFortuneStore.Action.UpdateDoubleReward) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        action: WheelFortuneStore.Action.UpdateDoubleReward,
    ) {
        scope.dispatch(WheelFortuneStoreFactory.Msg.UpdateDoubleReward(action.doubleReward))
    }
}
