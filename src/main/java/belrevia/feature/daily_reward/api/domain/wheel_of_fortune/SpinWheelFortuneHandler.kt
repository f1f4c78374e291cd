/*
 * Handles the SpinWheelFortune intent once the initial load has succeeded, choosing a free or a
 * paid spin from the wheel data in that result. The free path passes each repository emission to
 * WheelFortuneResultCollector. The paid path maps each emission here, publishing labels or
 * updating profile coins, and then dispatches it as the wheel spin status. Repository calls run on
 * the IO dispatcher, and each publish, alert and dispatch is wrapped in a switch to the main
 * dispatcher.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortunePaidSpinResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SpinWheelFortuneHandler(
    private val factory: WheelFortuneStoreFactory,
) {

    fun spinWheelFortune(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        intent: WheelFortuneStore.Intent.SpinWheelFortune,
    ) {
        // While initStatus is still loading or has failed, the intent is ignored and no request is
        // made.
        if (scope.state().initStatus !is ApiResult.Success) return
        // The wheel data is read once before launching, so leftForToday below reflects state at
        // the time of the intent.
        val fortune = (scope.state().initStatus as ApiResult.Success).data as FreeCoinsPayway.WheelOfFortune

        scope.launch(factory.dispatchers.io) {
            // Any spins left for today selects the free spin. Zero or fewer buys a spin, which is
            // handled inline below.
            if (fortune.leftForToday > 0) {
                factory.wheelFortuneRepository.freeSpinWheel()
                    .collect(collector = WheelFortuneResultCollector(factory, scope))
            } else {
                factory.wheelFortuneRepository.buySpinWheel().collect(
                    object : FlowCollector<ApiResult<*>> {
                        override suspend fun emit(value: ApiResult<*>) = handleResult(value)

                        private suspend fun handleResult(apiResult: ApiResult<*>) {
                            // Each emission is turned into a new ApiResult that becomes the wheel
                            // spin status at the end; Loading passes through unchanged.
                            val newResult = when (apiResult) {
                                ApiResult.Loading -> ApiResult.Loading

                                is ApiResult.NetworkError -> {
                                    withContext(factory.dispatchers.main) {
                                        scope.publishNetworkError()
                                    }

                                    ApiResult.NetworkError(apiResult.message)
                                }

                                is ApiResult.ServiceError -> {
                                    // This code leads to the get-coins navigation, and any other
                                    // code shows the service error alert; either way, the title,
                                    // message and code are copied into the new status.
                                    if (apiResult.code == "unsufficient_balance") {
                                        withContext(factory.dispatchers.main) {
                                            scope.publishNavigationGetCoins()
                                        }
                                    } else {
                                        withContext(factory.dispatchers.main) {
                                            scope.showServiceErrorAlert(apiResult)
                                        }
                                    }


                                    ApiResult.ServiceError(
                                        title = apiResult.title, message = apiResult.message,
                                        code = apiResult.code,
                                    )
                                }

                                is ApiResult.Success<*> -> {
                                    // On success, the free coins cache is cleared and the
                                    // profile's coins are set to the balance the server returned.
                                    factory.freeCoinsRepository.clearCache()
                                    val data = apiResult.data as WheelFortunePaidSpinResult
                                    factory.myProfileDataSource.setCoins(data.balance)
                                    // State is read again when the result arrives. The reward is
                                    // the entry whose id equals rewardId, so rewardId 3 picks the
                                    // reward with id 3; if none matches, reward is null.
                                    val reward = ((scope.state().initStatus as ApiResult.Success)
                                        .data as FreeCoinsPayway.WheelOfFortune).wheelFortuneReward.find { reward ->
                                            reward.id == data.result.rewardId
                                        }


                                    withContext(factory.dispatchers.main) {
                                        scope.applyPaidSpinResult(
                                            result = ApiResult.Success(data),
                                            reward = reward,
                                        )
                                    }

                                    // applyPaidSpinResult gets the full result with the balance,
                                    // but the spin status keeps only data.result.
                                    ApiResult.Success(data.result)
                                }
                            }

                            // Runs for every emission, Loading and errors included, after any
                            // label above.
                            withContext(factory.dispatchers.main) {
                                scope.dispatchWheelSpinStatus(newResult)
                            }
                        }
                    },
                )
            }
        }
    }
}
