/*
 * Body for a channel producer that starts a billing connection and sends one result code from
 * whichever listener callback fires, then closes the channel.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<BelreviaBilling.BillingResultCode>.connectFlowBody(
    client: BillingClient,
    billing: BelreviaBilling
) {
    val listener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            trySend(BelreviaBilling.BillingResultCode.ServiceDisconnected)
            close()
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            trySend(billing.toResultCodeFor(billingResult))
            close()
        }
    }
    client.startConnection(listener)
    // Suspends until a callback calls close, so the producer finishes after the first code it
    // sends.
    awaitClose {  }
}
