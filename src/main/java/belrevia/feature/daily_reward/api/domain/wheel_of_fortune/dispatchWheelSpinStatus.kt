/*
 * Stores any spin result, of any payload type, as the wheel's spin status; the collector calls it
 * after every result, including Loading.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult

internal fun CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>.dispatchWheelSpinStatus(
    result: ApiResult<*>,
) {
    dispatch(WheelFortuneStoreFactory.Msg.ChangeWheelSpinStatus(result))
}
