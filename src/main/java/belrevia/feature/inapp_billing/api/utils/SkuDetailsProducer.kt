/*
 * Runs one SKU details query for a single SKU of a given type inside a channel-based producer and
 * sends one pair of result code and the first returned SkuDetails.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Must run inside a producer such as callbackFlow. The listener sends the result into this scope's
 * channel.
 */
internal suspend fun ProducerScope<Pair<BillingResultCode, SkuDetails?>>.collectSkuDetails(
    client: BillingClient,
    sku: String,
    skuType: String,
    billing: BelreviaBilling
) {
    val productDetailsResponseListener = SkuDetailsResponseListener { result, list ->
        send(billing, result, list)
    }

    client.querySkuDetailsAsync(
        SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(skuType)
            .build(),
        productDetailsResponseListener
    )

    // Suspends until the channel is closed or the collector cancels; no code shown here closes it,
    // so the producer stays open after the result arrives.
    awaitClose()
}

private fun ProducerScope<Pair<BillingResultCode, SkuDetails?>>.send(
    billing: BelreviaBilling,
    result: BillingResult,
    list: MutableList<SkuDetails>?
) {
    var data: SkuDetails? = null
    val code = billing.toResultCodeFor(result)
    // A null or empty list sends null details with the mapped code; for a non-empty list, any
    // entries after the first are ignored.
    if (!list.isNullOrEmpty()) {
        data = list[0]
    }
    // trySend does not suspend, so it can be called from the billing callback; its result is not
    // checked.
    trySend(Pair(code, data))
}
