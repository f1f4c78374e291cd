/*
 * Runs a subscription SKU details query as an RxJava Single and orders the converted results to
 * match the requested SKU list. The query starts on subscription, and the callback converts,
 * reorders and emits one pair of result code and details.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingSubsSkuDetails
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class SubsSkuDetailsQuery(
    private val skuList: List<String>,
    private val billing: BelreviaBilling
) : (BillingClient) -> Single<Pair<BillingResultCode, List<BillingSubsSkuDetails>>> {

    /**
     * The SKU list is passed both to build the parameters and to the handler, which uses it for
     * ordering.
     */
    override fun invoke(client: BillingClient) = Single.create<Pair<BillingResultCode, List<BillingSubsSkuDetails>>> { emitter ->
            client.querySkuDetailsAsync(
                skuList.getSubsSkuDetailsParams(billing)
            ) { result, skuDetails ->
                emitter.handleSubsSkuDetails(
                    billing,
                    skuList,
                    result,
                    skuDetails
                )
            }
        }
}

private fun List<String>.getSubsSkuDetailsParams(billing: BelreviaBilling) = SkuDetailsParams.newBuilder()
    .setSkusList(this)
    .setType(billing.getSkuTypeName(BelreviaBilling.BillingSkuType.Subs))
    .build()

/**
 * Always emits success regardless of the billing code, so callers must check the pair's first
 * element.
 */
private fun SingleEmitter<Pair<BillingResultCode, List<BillingSubsSkuDetails>>>.handleSubsSkuDetails(
    billing: BelreviaBilling,
    skuList: List<String>,
    result: BillingResult,
    skuDetails: MutableList<SkuDetails>?
) {
    val skuDetailsList: MutableList<BillingSubsSkuDetails> = mutableListOf()

    // A null details list becomes empty, so the result list is empty too, while the code still
    // reflects the billing result.
    val details = skuDetails?.let { billing.toSubsDetailsListFor(it) } ?: emptyList()

    // Result follows the order of the requested sku list
    skuList.forEach { sku ->
        details.find { it.sku == sku }?.let { skuDetailsList.add(it) }
    }

    // For a request of [a, b, c] with returned details for c and a, the list is [a, c]. Requested
    // SKUs with no details are dropped, and a SKU requested twice appears twice.
    onSuccess(
        Pair(
            billing.toResultCodeFor(result),
            skuDetailsList
        )
    )
}
