/*
 * Turns each result of a free-coins payway request into one store message and dispatches it
 * through the executor scope it was given. The class is a FlowCollector, so a flow of ApiResult
 * values can be collected straight into it. Loading, network error, service error and success each
 * map to their own message. On success, rewarded-video payways get their status replaced from the
 * latest cached rewarded-ad status, and every other payway passes through unchanged.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.BaseRewardedAd
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FreeCoinsPaywaysCollector(
    private val factory: GetCoinsStoreFactory,
    private val scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
) : FlowCollector<ApiResult<List<FreeCoinsPayway>>> {

    override suspend fun emit(value: ApiResult<List<FreeCoinsPayway>>) {
        // Dispatching happens on the factory's main dispatcher, whatever dispatcher the upstream
        // flow emits on.
        withContext(factory.dispatchersProvider.main) {
            when (value) {
                ApiResult.Loading -> {
                    scope.dispatch(GetCoinsStoreFactory.Msg.GetFreeCoinsPaywaysLoading)
                }
                is ApiResult.NetworkError -> {
                    // Network errors send the error message with no text, while service errors
                    // forward value.message.
                    scope.dispatch(GetCoinsStoreFactory.Msg.GetFreeCoinsPaywaysError(""))
                }
                is ApiResult.ServiceError -> {
                    scope.dispatch(
                        GetCoinsStoreFactory.Msg.GetFreeCoinsPaywaysError(value.message),
                    )
                }
                is ApiResult.Success -> {
                    val result = value.data
                    // Rewarded video payways take the current status of the rewarded ad
                    val correctStatesList = result.map {
                        if (it is FreeCoinsPayway.RewardedVideo) {
                            // Reads the latest ad status, if any, without waiting: no status comes
                            // until an ad provider is set up. Later changes arrive as actions.
                            val currentStatus = AdvertisingHolder.observeStatus().replayCache.lastOrNull()
                            // For example, a RewardedVideo payway that arrives as Error becomes
                            // Ready if the last cached ad status is Ready.
                            it.copy(
                                status = when (currentStatus) {
                                    is BaseRewardedAd.Status.Loading -> {
                                        FreeCoinsPayway.RewardedVideo.Status.Loading
                                    }
                                    is BaseRewardedAd.Status.Ready -> {
                                        FreeCoinsPayway.RewardedVideo.Status.Ready
                                    }
                                    is BaseRewardedAd.Status.FailedLoad -> {
                                        FreeCoinsPayway.RewardedVideo.Status.Error
                                    }
                                    else -> {
                                        // An empty cache or any other ad status keeps the status
                                        // the payway came with.
                                        it.status
                                    }
                                },
                            )
                        } else it
                    }
                    // The dispatched list keeps the size and order of the incoming list.
                    scope.dispatch(
                        GetCoinsStoreFactory.Msg.GetFreeCoinsPaywaysSuccess(
                            correctStatesList,
                        ),
                    )
                }
            }
        }
    }

}
