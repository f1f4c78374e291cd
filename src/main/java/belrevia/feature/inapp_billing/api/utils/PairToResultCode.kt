/*
 * Mapping function that drops a result pair's payload and keeps only its result code.
 */
package belrevia.feature.inapp_billing.api.utils

internal object PairToResultCode : (Pair<BelreviaBilling.BillingResultCode, Any?>) -> BelreviaBilling.BillingResultCode {

    override fun invoke(
        pair: Pair<BelreviaBilling.BillingResultCode, Any?>
    ): BelreviaBilling.BillingResultCode {
        return pair.first
    }

}
