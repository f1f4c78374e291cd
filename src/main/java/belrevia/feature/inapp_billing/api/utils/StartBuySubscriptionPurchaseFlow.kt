/*
 * Starts a subscription purchase in Google Play Billing once the SKU lookup has finished, and
 * turns the lookup result into a flow of purchase results. A Success code reads the client's
 * in-app purchases through BelreviaBilling. For each emission it builds BillingFlowParams and
 * passes them, with the SkuDetails, to prepareLaunchBillingFlow. Any other code is emitted
 * unchanged with a null purchase.
 */
package belrevia.feature.inapp_billing.api.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf

class StartBuySubscriptionPurchaseFlow(
    private val billing: BelreviaBilling,
    private val client: BillingClient,
    private val sku: String,
    private val oldSku: String,
    private val developerPayload: String
) {
    suspend operator fun invoke(input: Pair<BelreviaBilling.BillingResultCode, SkuDetails?>): Flow<Pair<BelreviaBilling.BillingResultCode, BelreviaBilling.BillingPurchase?>> {
        return if (input.first == BelreviaBilling.BillingResultCode.Success) {
            // flatMapMerge runs one launch for each emission of the purchases flow and merges all
            // their results into one flow.
            billing.inAppPurchasesFlowFor(client).flatMapMerge { inAppPurchases ->
                BillingFlowParams.newBuilder().apply {
                    if (inAppPurchases.second.isNotEmpty() && client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE).responseCode == BillingClient.BillingResponseCode.OK) {
                        setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldSku)
                                .setSubscriptionReplacementMode(2)
                                .build()
                        )
                    } else {
                        this.setObfuscatedAccountId(developerPayload)
                    }
                }.let { builder ->
                    client.prepareLaunchBillingFlow(
                        skuDetails = input.second ?: error("skuDetails should not be null at this point"),
                        billingFlowParams = builder.build(),
                        billing
                    )
                }
            }

        } else {
            flowOf(Pair(input.first, null))
        }
    }
}
