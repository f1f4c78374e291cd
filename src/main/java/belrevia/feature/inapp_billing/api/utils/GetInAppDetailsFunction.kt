/*
 * Queries details for a fixed list of in-app SKUs on a given billing client and exposes the
 * callback's answer as a cold Flow. Each collection builds a new channelFlow, registers a listener
 * and starts the async query. It then suspends in awaitClose while the listener sends the
 * converted result code and details list.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal class GetInAppDetailsFunction(
    private val skus: List<String>,
    private val billing: BelreviaBilling
) : (BillingClient) -> Flow<Pair<BelreviaBilling.BillingResultCode, List<BelreviaBilling.BillingInAppSkuDetails>>> {

    override fun invoke(
        billingClient: BillingClient
    ): Flow<Pair<BelreviaBilling.BillingResultCode, List<BelreviaBilling.BillingInAppSkuDetails>>> = channelFlow {
        val listener = SkuDetailsResponseListener { result, skuList ->
            trySend(
                Pair(
                    first = billing.toResultCodeFor(result),
                    second = skuList?.let { skuDetailsList ->
                        billing.toInAppDetailsListFor(skuDetailsList)
                    } ?: emptyList()
                )
            )
        }
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(billing.getSkuTypeName(BelreviaBilling.BillingSkuType.Inapp))
                .build(),
            listener
        )
        awaitClose {  }
    }

}
