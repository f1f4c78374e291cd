/*
 * Turns each ApiResult emitted by a collected flow into a coins-price message for the store. It
 * switches to the main dispatcher and dispatches through the executor scope it was built with, so
 * the reducer gets a loading, error or success Msg for every emission.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class CoinsPriceCollector(
    private val factory: GetCoinsStoreFactory,
    private val scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        handlePriceResult(value)
    }

    private suspend fun handlePriceResult(result: ApiResult<*>) {
        // This is the same main dispatcher that GetCoinsStoreImpl builds its executor on, so
        // dispatch runs on the executor's own thread.
        withContext(factory.dispatchersProvider.main) {
            scope.dispatch(
                when (result) {
                    // NetworkError is reported with an empty message, ServiceError keeps its own
                    // message, and Success data is cast to CoinsPaymentData.
                    ApiResult.Loading -> GetCoinsStoreFactory.Msg.GetCoinsPriceLoading
                    is ApiResult.NetworkError -> GetCoinsStoreFactory.Msg.GetCoinsPriceError(
                        ""
                    )
                    is ApiResult.ServiceError -> GetCoinsStoreFactory.Msg.GetCoinsPriceError(
                        result.message
                    )
                    is ApiResult.Success<*> -> GetCoinsStoreFactory.Msg.GetCoinsPriceSuccess(
                        result.data as CoinsPaymentData
                    )
                }
            )
        }
    }
}
