/*
 * Builds a one-shot flow. On collection it launches the billing screen on the resumed activity,
 * maps the first purchase update to a result code, picks the purchase for this sku and completes.
 * If no resumed activity is found, nothing is launched and the flow waits for an update.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

/**
 * Launches the prepared billing flow on the resumed activity and emits the first purchase update:
 * the purchase of this sku, a pending one as PendingTransaction.
 */
internal fun BillingClient.prepareLaunchBillingFlow(
    skuDetails: SkuDetails,
    billingFlowParams: BillingFlowParams,
    billing: BelreviaBilling
): Flow<Pair<BelreviaBilling.BillingResultCode, BelreviaBilling.BillingPurchase?>> =
    billing.purchaseResultsFor()
        .onStart { billing.resumedActivityFor()?.let { launchBillingFlow(it, billingFlowParams) } }
        .map { (result, purchases) ->
            val code = billing.toResultCodeFor(result)
            // Purchases for other skus in the same update are ignored, and a null or empty list
            // gives null.
            val purchase = purchases?.firstOrNull { it.skus.contains(skuDetails.sku) }
            if (code == BelreviaBilling.BillingResultCode.Success && purchase != null && billing.isPurchasedFor(purchase)) {
                // A success code with a purchase that isPurchasedFor accepts is reported here as
                // PendingTransaction.
                BelreviaBilling.BillingResultCode.PendingTransaction to billing.toBillingPurchaseFor(purchase)
            } else {
                // Any other outcome keeps its mapped code, with the purchase converted only when
                // one matched the sku.
                code to purchase?.let { billing.toBillingPurchaseFor(it) }
            }
        }
        .take(1)
