/*
 * Wraps a single integer prepareId and holds no other state.
 */
package belrevia.feature.inapp_billing.api.domain.models

class BuyCoinsPrepareTransactionData(
    val prepareId: Int
)
