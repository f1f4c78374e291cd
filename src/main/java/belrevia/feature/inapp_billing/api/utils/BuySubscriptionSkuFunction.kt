/*
 * Turns the result of a SKU lookup into the next step of a subscription purchase, as a function
 * shaped for an RxJava flatMap. A successful lookup hands the client, SKU id, account id and
 * details to launchBillingFor; any other code ends the chain with that code and no payload.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import io.reactivex.SingleSource

internal class BuySubscriptionSkuFunction(
    private val billing: BelreviaBilling,
    private val client: BillingClient,
    private val skuId: String,
    private val accountId: String
) : (Pair<BelreviaBilling.BillingResultCode, SkuDetails?>) -> SingleSource<Pair<BelreviaBilling.BillingResultCode, Any?>> {

    override fun invoke(
        skuDataPair: Pair<BelreviaBilling.BillingResultCode, SkuDetails?>
    ): SingleSource<Pair<BelreviaBilling.BillingResultCode, Any?>> {
        // Success requires non-null SkuDetails in the pair, because the `!!` throws on null.
        return if (skuDataPair.first == BelreviaBilling.BillingResultCode.Success) {
            billing.launchBillingFor(
                client,
                skuId,
                accountId,
                skuDataPair.second!!
            )
        } else {
            Single.just(Pair(skuDataPair.first, null))
        }
    }

}
