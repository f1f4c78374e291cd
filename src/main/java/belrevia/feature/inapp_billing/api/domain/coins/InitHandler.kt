package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

/**
 * Starts both loads on Init, each in its own coroutine on the io dispatcher: the coin prices and,
 * after the cache is dropped, the free-coins payways. Their messages may arrive interleaved.
 */
internal class InitHandler(
    private val factory: GetCoinsStoreFactory,
) : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, GetCoinsStore.Action.Init) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        action: GetCoinsStore.Action.Init,
    ) {
        scope.launch(factory.dispatchersProvider.io) {
            factory.memberPaymentsRepository.loadPaymentOptions().collect(CoinsPriceCollector(factory, scope))
        }
        scope.launch(factory.dispatchersProvider.io) {
            factory.freeCoinsRepository.clearCache()
            factory.freeCoinsRepository.observeCoins().collect(FreeCoinsPaywaysCollector(factory, scope))
        }
    }
}
