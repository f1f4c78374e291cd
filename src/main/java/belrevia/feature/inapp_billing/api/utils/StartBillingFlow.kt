/*
 * Wraps a flow of raw purchase updates so that collecting it yields result codes and converted
 * purchases for one profile.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingPurchase
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartBillingFlow constructor(
    private val collector: Flow<Pair<BillingResult, List<Purchase>?>>,
    private val billing: BelreviaBilling,
    private val profileId: String
) : Flow<Pair<BillingResultCode, BillingPurchase?>> {

    override suspend fun collect(collector: FlowCollector<Pair<BillingResultCode, BillingPurchase?>>) {
        // Collection is cold: each collect call collects the wrapped flow again through a new
        // StartBillingCollector.
        this.collector.collect(StartBillingCollector(collector, billing, profileId))
    }
}
