/*
 * Chooses what follows a connection attempt: on Success, the caller's next flow runs against the
 * client.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun connectDisconnectFlowFor(
    code: BelreviaBilling.BillingResultCode,
    client: BillingClient,
    nextFlow: (BillingClient) -> Flow<Pair<BelreviaBilling.BillingResultCode, Any?>>
): Flow<Pair<BelreviaBilling.BillingResultCode, Any?>>{
    return if (code == BelreviaBilling.BillingResultCode.Success) {
        nextFlow(client)
    } else {
        // Any other code becomes a one-item flow of that code with a null payload.
        flowOf(Pair(code, null))
    }
}
