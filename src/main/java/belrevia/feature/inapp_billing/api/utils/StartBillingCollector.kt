package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingPurchase
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode
import kotlinx.coroutines.flow.FlowCollector

class StartBillingCollector<T> constructor(
    private val collector: FlowCollector<Pair<BillingResultCode, BillingPurchase?>>,
    private val billing: BelreviaBilling,
    private val profileId: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: T must be a Pair whose first element is a BillingResult, or later
        // accesses fail at runtime.
        value as Pair<BillingResult, List<Purchase>?>

        // A null list or no match yields null. With several matches, only the first is used.
        val purchase = value.second?.let { purchases ->
            purchases.firstOrNull { purchase -> purchase.accountIdentifiers?.obfuscatedProfileId == profileId }
        }

        // Success with a matching purchase that isPurchasedFor accepts is reported as
        // PendingTransaction with that purchase. Every other case forwards the mapped code and the
        // matching purchase or null, for example a Success with no matching purchase gives
        // Pair(Success, null).
        val result =
            if (billing.toResultCodeFor(value.first) == BillingResultCode.Success && purchase != null && billing.isPurchasedFor(purchase)) {
                Pair(
                    BillingResultCode.PendingTransaction,
                    billing.toBillingPurchaseFor(purchase)
                )
            } else {
                Pair(
                    billing.toResultCodeFor(value.first),
                    purchase?.let { billing.toBillingPurchaseFor(it) }
                )
            }

        collector.emit(result)
    }
}
