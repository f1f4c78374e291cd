/*
 * Body for a channel producer that queries the client's in-app purchases and sends one pair: the
 * converted result code and the purchases mapped to BillingPurchase.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Pair<BelreviaBilling.BillingResultCode, List<BelreviaBilling.BillingPurchase>>>.getInAppPurchasesBody(
    client: BillingClient,
    billing: BelreviaBilling
) {
    val listener = PurchasesResponseListener { result, purchases ->
        trySend(
            Pair(
                first = billing.toResultCodeFor(result),
                second = purchases.map { billing.toBillingPurchaseFor(it) }
            )
        )
    }
    // Only the INAPP type is queried here, so subscriptions are not included.
    client.queryPurchasesAsync(BillingClient.SkuType.INAPP, listener)
    awaitClose {  }
}
