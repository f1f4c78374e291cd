/*
 * Handles a request to buy a coin plan with coins, inside the coins store's executor. It reads the
 * current state and picks the plan whose planId matches the intent. It then collects the
 * repository's payWithCoins flow on the IO dispatcher. Each emitted ApiResult becomes store
 * messages and labels on the main dispatcher. The factory supplies both the dispatchers and the
 * repository, and nothing happens unless the payment data is Native.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BuyCoinsHandler(
    private val factory: GetCoinsStoreFactory,
) : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, GetCoinsStore.Intent.BuyCoins) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.BuyCoins,
    ) {
        handleBuyCoins(scope, intent)
    }

    fun handleBuyCoins(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.BuyCoins,
    ) {
        // A BuyCoins intent that arrives while buyCoinsLoading is true, or while the payment data
        // is not Native, is dropped without any message or label.
        if (
            !scope.state().buyCoinsLoading &&
            scope.state().coinsPaymentData is CoinsPaymentData.Native
        ) {
            val paymentData = scope.state().coinsPaymentData as CoinsPaymentData.Native

            // If no item has the intent's planId, firstOrNull yields null and no coroutine is
            // launched.
            paymentData.items
                .firstOrNull { it.planId == intent.planId }
                ?.let { planData ->
                    scope.launch(factory.dispatchersProvider.io) {
                        factory.memberPaymentsRepository
                            .payWithCoins(planData)
                            .collect { callback ->
                                withContext(factory.dispatchersProvider.main) {
                                    when (callback) {

                                        ApiResult.Loading -> {
                                            scope.dispatch(GetCoinsStoreFactory.Msg.BuyCoinsLoading)
                                        }

                                        is ApiResult.Success -> {
                                            // The success message is published before
                                            // NavigationBack, so listeners receive the two labels
                                            // in that order.
                                            scope.publish(GetCoinsStore.Label.BuySuccessMessage)
                                            scope.publish(GetCoinsStore.Label.NavigationBack)
                                        }

                                        is ApiResult.ServiceError -> {
                                            scope.dispatch(
                                                GetCoinsStoreFactory.Msg.BuyCoinsError(
                                                    message = callback.message,
                                                )
                                            )
                                            // The error is always dispatched with the server
                                            // message. A popup follows only for a non-empty
                                            // message, so an empty message records the error
                                            // silently.
                                            if (callback.message.isNotEmpty()) {
                                                scope.publish(GetCoinsStore.Label.PopupMessage(callback.message))
                                            }
                                        }

                                        is ApiResult.NetworkError -> {
                                            // A network error clears the loading flag and shows a
                                            // popup.
                                            scope.dispatch(GetCoinsStoreFactory.Msg.BuyCoinsError(message = ""))
                                            scope.publish(GetCoinsStore.Label.PopupMessage("Network error"))
                                        }
                                    }
                                }
                            }
                    }
                }
        }
    }
}
