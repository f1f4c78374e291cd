package belrevia.feature.inapp_billing.api.domain.models

/**
 * The coins balance after the server confirmed the purchase.
 */
class BuyCoinsConfirmTransactionData(
    val balance: Int
)
