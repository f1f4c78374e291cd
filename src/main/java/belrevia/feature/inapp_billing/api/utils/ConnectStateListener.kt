/*
 * Adapts the billing connection callbacks to an RxJava Single: a disconnect resolves it as
 * ServiceDisconnected, and setup completion resolves it with the code converted by
 * BelreviaBilling.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.SingleEmitter

class ConnectStateListener(
    private val emitter: SingleEmitter<BelreviaBilling.BillingResultCode>,
    private val billing: BelreviaBilling
) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        emitter.onSuccess(BelreviaBilling.BillingResultCode.ServiceDisconnected)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        emitter.onSuccess(billing.toResultCodeFor(billingResult))
    }

}
