/*
 * Turns a subscription SKU details query into a cold Kotlin Flow. Calling the object with a
 * BillingClient returns a callbackFlow that starts the query for the stored SKU list with the
 * subscription type and sends one pair of mapped result code and converted subscription details.
 * The flow then stays open until the collector cancels.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingSubsSkuDetails
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class SubsDetailsFlowFunction(
    private val skuList: List<String>,
    private val billing: BelreviaBilling
) : (BillingClient) -> Flow<Pair<BillingResultCode, List<BillingSubsSkuDetails>>> {

    /**
     * Each collection starts its own query. The listener forwards the callback data through the
     * companion's send extension.
     */
    override fun invoke(client: BillingClient) = callbackFlow<Pair<BillingResultCode, List<BillingSubsSkuDetails>>> {
        val productDetailsResponseListener = SkuDetailsResponseListener { result, list ->
            send(billing, result, list)
        }

        client.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(billing.getSkuTypeName(BelreviaBilling.BillingSkuType.Subs))
                .build(),
            productDetailsResponseListener
        )

        // callbackFlow needs the block to suspend here. Without awaitClose the block would return
        // right away and callbackFlow would fail with an exception.
        awaitClose(SubsDetailsCloseBlock)
    }

    companion object {
        private fun ProducerScope<Pair<BillingResultCode, List<BillingSubsSkuDetails>>>.send(
            billing: BelreviaBilling,
            result: BillingResult,
            list: List<SkuDetails>?
        ) {
            // A null list becomes an empty list, and the details keep the order the billing
            // library returned them in, unlike the Single-based subscription query.
            trySend(
                Pair(
                    billing.toResultCodeFor(result),
                    list?.let { billing.toSubsDetailsListFor(it) } ?: emptyList()
                )
            )
        }
    }
}
