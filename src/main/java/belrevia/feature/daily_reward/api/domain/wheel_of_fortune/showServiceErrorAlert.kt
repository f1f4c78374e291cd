/*
 * Keeps a service error in state as the alert, so it stays until replaced, unlike the one-off
 * labels.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult

internal fun CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>.showServiceErrorAlert(
    result: ApiResult<*>,
) {
    // The argument must be a ServiceError; any other ApiResult fails the cast.
    dispatch(
        WheelFortuneStoreFactory.Msg.ChangeAlertMessage(
            WheelFortuneStore.State.Alert.ServiceError(result as ApiResult.ServiceError)
        )
    )
}
