/*
 * Makes the same consume-or-bill choice for subscriptions, driven by a single purchases query
 * result. The details pair is fixed at construction rather than passed in with the call. Each
 * invocation returns a flow of result codes paired with a purchase, or with null where the step
 * did not succeed.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingPurchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Если подписка уже куплена, сначала потребляет покупку, затем запускает оплату.
 */
private class SubscriptionPurchaseFlow(
    private val billing: BelreviaBilling,
    private val client: BillingClient,
    private val userId: String,
    private val profileId: String,
    private val detailsPair: Pair<BelreviaBilling.BillingResultCode, SkuDetails?>,
    private val sku: String
) : suspend (@ParameterName(name = "result") Pair<BelreviaBilling.BillingResultCode, List<BillingPurchase>>) -> Flow<Pair<BelreviaBilling.BillingResultCode, BillingPurchase?>> {
    override suspend fun invoke(result: Pair<BelreviaBilling.BillingResultCode, List<BillingPurchase>>): Flow<Pair<BelreviaBilling.BillingResultCode, BillingPurchase?>> {
        return if (result.first == BelreviaBilling.BillingResultCode.Success) {
            // Matches on the constructor's sku, because the local declared here is not yet in
            // scope. If several purchases share that sku, only the first is consumed.
            val sku = result.second.find { it.sku == sku }
            if (sku != null){
                billing.consumePurchaseFlowFor(client, sku)
                    .map {
                        // Billing starts only after a Success consume result. Any other code ends
                        // the step with a null purchase.
                        if (it == BelreviaBilling.BillingResultCode.Success) {
                            billing.startBillingWith(
                                client,
                                userId,
                                profileId,
                                detailsPair.second!!
                            )
                        } else {
                            Pair(it, null)
                        }
                    }
            } else {
                // With no matching purchase, startBillingWith is called immediately and the flow
                // emits exactly one value.
                flowOf(billing.startBillingWith(client, userId, profileId, detailsPair.second!!))
            }
        } else {
            // A failed purchases query skips both consuming and billing and forwards its code.
            flowOf(Pair(result.first, null))
        }
    }
}
