/*
 * Turns each spin result collected from a flow into store messages or labels for the wheel of
 * fortune. A network error publishes a label and a service error sets an alert. On success, the
 * free-coins cache is cleared and the reward's coins are credited on the collecting context. Then,
 * on the main dispatcher, the reward, the remaining spins and the current reward id are
 * dispatched. Whatever the outcome, including Loading, the spin status is dispatched last.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortuneSpinResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Uses the factory for its dispatchers and data sources, and the executor scope as the target for
 * every message and label.
 */
internal class WheelFortuneResultCollector(
    private val factory: WheelFortuneStoreFactory,
    private val scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
) : FlowCollector<ApiResult<WheelFortuneSpinResult>> {

    override suspend fun emit(value: ApiResult<WheelFortuneSpinResult>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: ApiResult<WheelFortuneSpinResult>) {
        when (result) {
            is ApiResult.NetworkError -> {
                withContext(factory.dispatchers.main) { scope.publishNetworkError() }
            }
            is ApiResult.ServiceError -> {
                withContext(factory.dispatchers.main) { scope.showServiceErrorAlert(result) }
            }
            ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                // Cache and profile updates happen before any store change and run on the caller's
                // context, not on the main dispatcher.
                factory.freeCoinsRepository.clearCache()
                factory.myProfileDataSource.addCoins(result.data.rewardValue)
                // initStatus must already be a Success holding WheelOfFortune, or the cast throws.
                val initStatus = (scope.state().initStatus as ApiResult.Success).data as FreeCoinsPayway.WheelOfFortune
                // The reward may be missing; it is only required once it is applied on the main dispatcher
                val reward = initStatus.wheelFortuneReward
                    .firstOrNull { it.id == result.data.rewardId }
                withContext(factory.dispatchers.main) {
                    scope.dispatch(WheelFortuneStoreFactory.Msg.ChangeReward(result.data to reward!!))
                    // State is read again after ChangeReward so the copy starts from the current
                    // initStatus; only leftForToday is replaced.
                    val initData = (scope.state().initStatus as ApiResult.Success).data as FreeCoinsPayway.WheelOfFortune
                    val newData = initData.copy(leftForToday = result.data.leftRewards)
                    scope.dispatch(WheelFortuneStoreFactory.Msg.ChangeInitStatus(ApiResult.Success(newData)))
                    scope.dispatch(WheelFortuneStoreFactory.Msg.ChangeCurrentRewardId(result.data.rewardId))
                }
            }
        }
        // Sits after the when, so every result, Loading included, reaches the store as the spin
        // status.
        withContext(factory.dispatchers.main) { scope.dispatchWheelSpinStatus(result) }
    }
}
