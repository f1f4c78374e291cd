/*
 * Handles UpdateInWallet by passing the balance on as a ChangeBalance message. The balance is the
 * profile's coin count, which the bootstrapper reads when coins-changed news arrives.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object UpdateInWalletHandler :
    (CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>, WheelFortuneStore.Action.UpdateInWallet) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        action: WheelFortuneStore.Action.UpdateInWallet,
    ) {
        scope.dispatch(WheelFortuneStoreFactory.Msg.ChangeBalance(action.balance))
    }
}
