/*
 * Opens the web payment page for the coins store. When the current payment data is the Web kind,
 * it publishes an OpenLink label carrying that data's url.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData

internal object OpenPayLinkHandler : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, GetCoinsStore.Intent.OpenPayLink) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.OpenPayLink,
    ) {
        handleOpenPayLink(scope, intent)
    }

    /**
     * The as? cast turns any payment data that is not Web, such as Native, into null, so the call
     * ends with no label and no state change.
     */
    fun handleOpenPayLink(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.OpenPayLink,
    ) {
        (scope.state().coinsPaymentData as? CoinsPaymentData.Web)?.let { paymentData ->
            scope.publish(GetCoinsStore.Label.OpenLink(paymentData.url))
        }
    }
}
