/*
 * One purchasable plan, with price both as display text and as a numeric value plus currency.
 */
package belrevia.feature.get_abonement.api.domain.models

class AbonementPaymentDataItem(
    val planId: Int,
    val productId: String,
    val title: String,
    val mostPopular: Boolean,
    val mostProfitable: Boolean,
    val price: String,
    val priceValue: Float,
    val currencyCode: String,
    val pricePerMonth: String,
    val basePricePerMonth: String
)
