/*
 * RxJava counterpart of the connect-then-continue step: given the connection result code, it
 * either runs the next Single on the client or stops the chain early with that code.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ConnectDisconnectWrapFunction(
    private val nextStep: (BillingClient) -> Single<Pair<BelreviaBilling.BillingResultCode, Any?>>,
    private val client: BillingClient
) : (BelreviaBilling.BillingResultCode) -> SingleSource<Pair<BelreviaBilling.BillingResultCode, Any?>> {

    override fun invoke(
        connectResult: BelreviaBilling.BillingResultCode
    ): SingleSource<Pair<BelreviaBilling.BillingResultCode, Any?>>{
        return if (connectResult == BelreviaBilling.BillingResultCode.Success) {
            nextStep(client)
        } else {
            // Non-success codes pass through unchanged, paired with null.
            Single.just(Pair(connectResult, null))
        }
    }

}
