/*
 * Handles UpdateSubscriptionOptions by dispatching ChangeSubscriptionOptions with the same value,
 * leaving the write to the reducer. The value is the profile's subscription option, read by the
 * bootstrapper when subscription-changed news arrives.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object UpdateSubscriptionOptionsHandler :
    (CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>, WheelFortuneStore.Action.UpdateSubscriptionOptions) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        action: WheelFortuneStore.Action.UpdateSubscriptionOptions,
    ) {
        scope.dispatch(WheelFortuneStoreFactory.Msg.ChangeSubscriptionOptions(action.subscriptionOptions))
    }
}
