/*
 * Handles ResetSpinStatus by checking the current wheel spin status. A Success dispatches
 * ShowReward, while Loading, an error or any other status leaves state untouched.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult

internal object ResetSpinStatusHandler {

    fun resetSpinStatus(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        intent: WheelFortuneStore.Intent.ResetSpinStatus,
    ) {
        val isSuccess: Boolean = scope.state().wheelSpinStatus is ApiResult.Success
        if (isSuccess) {
            scope.dispatch(WheelFortuneStoreFactory.Msg.ShowReward)
        }
    }
}
