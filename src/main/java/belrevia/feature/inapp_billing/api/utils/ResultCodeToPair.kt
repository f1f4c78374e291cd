/*
 * Lifts a bare result code into the code-and-payload pair shape, using Unit as the payload.
 */
package belrevia.feature.inapp_billing.api.utils

internal object ResultCodeToPair : (BelreviaBilling.BillingResultCode) -> Pair<BelreviaBilling.BillingResultCode, Any?> {

    override fun invoke(code: BelreviaBilling.BillingResultCode): Pair<BelreviaBilling.BillingResultCode, Any?> {
        return Pair(first = code, second = Unit)
    }

}
