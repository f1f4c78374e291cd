/*
 * Body for a channel producer that consumes a purchase by its token and sends the consume result
 * code, converted by BelreviaBilling, into the channel.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<BelreviaBilling.BillingResultCode>.consumePurchaseBody(
    client: BillingClient,
    purchase: BelreviaBilling.BillingPurchase,
    billing: BelreviaBilling
) {
    val listener = ConsumeResponseListener { result, _ ->
        trySend(billing.toResultCodeFor(result))
    }
    client.consumeAsync(
        ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchase.token)
            .build(),
        listener
    )
    // Keeps the producer running until the channel is closed from outside, since the listener only
    // sends and never closes.
    awaitClose {  }
}
