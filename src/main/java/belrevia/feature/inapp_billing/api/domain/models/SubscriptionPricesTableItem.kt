package belrevia.feature.inapp_billing.api.domain.models

/**
 * Every property is a var, so an item can be changed in place as well as through copy().
 */
data class SubscriptionPricesTableItem(
    var id: Int,
    var productId: String,
    var title: String,
    var months: Int,
    var trialDays: Int,
    var mostPopular: Boolean,
    var price: String,
    var currencyCode: String,
    var order: Int,
)
