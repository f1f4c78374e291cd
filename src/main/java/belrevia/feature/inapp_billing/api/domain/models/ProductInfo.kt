package belrevia.feature.inapp_billing.api.domain.models

/**
 * Has no members of its own, only two closed sets of singleton objects: four time units and three
 * price features.
 */
class ProductInfo {
    sealed class TimeUnit {
        object Days : TimeUnit()
        object Weeks : TimeUnit()
        object Months : TimeUnit()
        object Years : TimeUnit()
    }

    sealed class PriceFeature {
        object Popular : PriceFeature()
        object Profitable : PriceFeature()
        object None : PriceFeature()
    }
}
