/*
 * Turns each free-coins payway load into the wheel's initStatus message. Network and service
 * errors pass through unchanged, and a success is narrowed to its wheel payway.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway

internal object UpdatePaywayDataHandler :
    (CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>, WheelFortuneStore.Action.UpdatePaywayData) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        action: WheelFortuneStore.Action.UpdatePaywayData,
    ) {
        // Example: initStatus is already Success and a Loading arrives, so the handler returns and
        // nothing is dispatched; the next Success then replaces the wheel. A successful list
        // without any wheel payway becomes a ServiceError with a null title and an empty message.
        val status: ApiResult<FreeCoinsPayway.WheelOfFortune> = when (val apiResult = action.apiResult) {
            // A reload keeps the wheel already shown.
            ApiResult.Loading -> if (scope.state().initStatus is ApiResult.Success) return else ApiResult.Loading
            is ApiResult.NetworkError -> apiResult
            is ApiResult.ServiceError -> apiResult
            // Only the first wheel payway is used; a list without one leaves nothing to spin.
            is ApiResult.Success -> apiResult.data.filterIsInstance<FreeCoinsPayway.WheelOfFortune>().firstOrNull()
                ?.let { ApiResult.Success(it) }
                ?: ApiResult.ServiceError(title = null, message = "")
        }
        scope.dispatch(WheelFortuneStoreFactory.Msg.ChangeInitStatus(status))
    }
}
