package belrevia.feature.inapp_billing.impl.presentation.coins

import androidx.annotation.DrawableRes

/**
 * One coins plan as a Google Play row shows it; planId is what a tap buys.
 */
data class InAppBillingItemData(
    val planId: Int,
    @DrawableRes val iconResId: Int,
    val title: String,
    val subtitle: String,
    val mostPopular: Boolean,
    val mostProfitable: Boolean,
    val priceLabel: String,
)
