/*
 * Wraps one asynchronous in-app SKU details query in an RxJava Single. Calling the object with a
 * BillingClient builds query parameters for the stored SKU list and the in-app type from
 * BelreviaBilling, starts the query, and maps the callback's BillingResult and SkuDetails into a
 * pair of result code and converted details. Nothing runs until the Single is subscribed, because
 * the query starts inside Single.create.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class InAppSkuDetailsQuery(
    private val skuList: List<String>,
    private val billing: BelreviaBilling
) : (BillingClient) -> Single<Pair<BillingResultCode, List<InAppSkuDetails>>> {

    /**
     * Each subscription starts a new query. The callback ends the Single with the single success
     * value that handleInAppSkuDetails emits.
     */
    override fun invoke(client: BillingClient) = Single.create<Pair<BillingResultCode, List<InAppSkuDetails>>> { emitter ->
            client.querySkuDetailsAsync(
                skuList.getInAppSkuDetailsParams(billing)
            ) { result, skuDetails ->
                emitter.handleInAppSkuDetails(billing, result, skuDetails)
            }
        }
}

private fun List<String>.getInAppSkuDetailsParams(billing: BelreviaBilling) = SkuDetailsParams.newBuilder()
    .setSkusList(this)
    .setType(billing.getSkuTypeName(BelreviaBilling.BillingSkuType.Inapp))
    .build()

/**
 * Always emits success, even when the billing code reports a failure, so callers must check the
 * first element of the pair. A null details list becomes an empty list.
 */
private fun SingleEmitter<Pair<BillingResultCode, List<InAppSkuDetails>>>.handleInAppSkuDetails(
    billing: BelreviaBilling,
    result: BillingResult,
    skuDetails: MutableList<SkuDetails>?
) {
    onSuccess(
        Pair(
            billing.toResultCodeFor(result),
            skuDetails?.let { billing.toInAppDetailsListFor(it) } ?: emptyList()
        )
    )
}
