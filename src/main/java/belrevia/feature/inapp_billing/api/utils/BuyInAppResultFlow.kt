/*
 * Turns the result of a product-details lookup into a flow of billing outcomes for one sku, and is
 * used as a suspend function object. On a Success lookup it collects the in-app purchases flow for
 * the client. For each emission it either consumes the matching purchase and then calls
 * startBillingWith, or calls startBillingWith at once when nothing matches. A non-Success code
 * from the lookup, the purchases query or the consume step is passed on paired with a null
 * purchase.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingPurchase
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Если товар уже куплен, сначала потребляет покупку, затем запускает оплату.
 */
private class BuyInAppResultFlow(
    private val billing: BelreviaBilling,
    private val client: BillingClient,
    private val userId: String,
    private val profileId: String,
    private val sku: String,
) : suspend (@ParameterName(name = "detailsPair") Pair<BelreviaBilling.BillingResultCode, SkuDetails?>) -> Flow<Pair<BelreviaBilling.BillingResultCode, BillingPurchase?>> {
    /**
     * flatMapMerge is a preview API in kotlinx.coroutines, so the opt-in is needed for this code
     * to compile.
     */
    @OptIn(FlowPreview::class)
    override suspend fun invoke(detailsPair: Pair<BelreviaBilling.BillingResultCode, SkuDetails?>): Flow<Pair<BelreviaBilling.BillingResultCode, BillingPurchase?>> {
        return if (detailsPair.first == BelreviaBilling.BillingResultCode.Success) {
            // flatMapMerge starts an inner flow for every emission of the purchases flow, and the
            // results of those inner flows may interleave.
            billing.inAppPurchasesFlowFor(client).flatMapMerge {
                if (it.first == BelreviaBilling.BillingResultCode.Success) {
                    // The new local is not yet in scope inside its own initializer, so this lookup
                    // compares against the constructor's sku. Only the first matching purchase is
                    // consumed.
                    val sku = it.second.find { it.sku == sku }
                    if (sku != null) {
                        billing.consumePurchaseFlowFor(client, sku)
                            .map { consumeResult ->
                                if (consumeResult == BelreviaBilling.BillingResultCode.Success) {
                                    // Here startBillingWith runs once for each Success code
                                    // emitted by the consume flow. It expects the details from a
                                    // Success lookup to be present.
                                    billing.startBillingWith(
                                        client,
                                        userId,
                                        profileId,
                                        detailsPair.second!!
                                    )
                                } else {
                                    Pair(consumeResult, null)
                                }
                            }
                    } else {
                        flowOf(
                            billing.startBillingWith(
                                client,
                                userId,
                                profileId,
                                detailsPair.second!!
                            )
                        )
                    }
                } else {
                    // A failed purchases query passes on its own code, not the code from the
                    // lookup.
                    flowOf(Pair(it.first, null))
                }
            }
        } else {
            flowOf(Pair(detailsPair.first, null))
        }
    }
}
