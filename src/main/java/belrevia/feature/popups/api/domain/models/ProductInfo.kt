/*
 * Describes one purchasable plan: its store product id, a period given as timeValue in timeUnit, a
 * highlight label, trial length and whether it starts selected.
 */
package belrevia.feature.popups.api.domain.models

class ProductInfo(
    val planId: Int,
    val productId: String,
    private val title: String,
    private val titleBonus: String?,
    val timeUnit: TimeUnit,
    val timeValue: Int,
    val priceFeature: PriceFeature,
    private val isTrial: Boolean,
    val trialDays: Int,
    private val order: Int,
    val isSelected: Boolean
) {
    /**
     * Each plan holds one label, and None means it has no highlight.
     */
    sealed class PriceFeature {
        object None : PriceFeature()
        object Popular : PriceFeature()
        object Profitable : PriceFeature()
    }

    /**
     * These are the units that timeValue is counted in.
     */
    sealed class TimeUnit {
        object Days : TimeUnit()
        object Weeks : TimeUnit()
        object Years : TimeUnit()
        object Months : TimeUnit()
    }
}
