/*
 * Strips the purchase list from results whose code is not Success and keeps the code.
 */
package belrevia.feature.inapp_billing.api.utils

import belrevia.feature.inapp_billing.api.utils.BelreviaBilling.BillingResultCode

internal object MyInAppPurchasesFilter : (Pair<BillingResultCode, List<InAppPurchase>?>) -> Pair<BillingResultCode, List<InAppPurchase>?> {
    override fun invoke(result: Pair<BillingResultCode, List<InAppPurchase>?>): Pair<BillingResultCode, List<InAppPurchase>?> {
        // For example, Pair(Success, list) comes back unchanged, while any other code with a list
        // comes back with null.
        return result.takeIf { it.first == BillingResultCode.Success }?.let { result } ?: Pair(result.first, null)
    }
}
