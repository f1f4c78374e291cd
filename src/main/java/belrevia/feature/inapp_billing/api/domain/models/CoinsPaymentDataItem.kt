/*
 * Immutable plan entry that stores its price both as a Float value and as a text price with a
 * currency code.
 */
package belrevia.feature.inapp_billing.api.domain.models

class CoinsPaymentDataItem(
    val planId: Int,
    val productId: String,
    val title: String,
    val subtitle: String,
    val mostPopular: Boolean,
    val mostProfitable: Boolean,
    val priceValue: Float,
    val currencyCode: String,
    val price: String,
)
