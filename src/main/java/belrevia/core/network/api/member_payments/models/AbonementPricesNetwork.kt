/*
 * Holds a subscription price list response: the list of plans, an optional message and payment
 * URL, plus the alert fields it inherits from NetworkBase. Moshi reads it through
 * AbonementPricesNetworkJsonAdapter.
 */
package belrevia.core.network.api.member_payments.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class AbonementPricesNetwork(
    @Json(name = "price") val prices: List<PriceItem>? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "pay_url") val payUrl: String? = null
) : NetworkBase() {

    /**
     * One plan entry. Every field is nullable, so a missing or null JSON key yields null rather
     * than a parse failure.
     */
    @JsonClass(generateAdapter = true)
    class PriceItem(
        @Json(name = "order") val order: Int?,
        @Json(name = "plan_id") val planId: Int?,
        @Json(name = "android_id") val androidId: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "title_bonus") val titleBonus: String?,
        @Json(name = "trial_days") val trialDays: Int?,
        @Json(name = "days") val days: Int?,
        @Json(name = "months") val months: Int?,
        @Json(name = "most_popular") val mostPopular: Int?,
        @Json(name = "most_profitable") val mostProfitable: Int?,
        @Json(name = "text_description") val textDescription: String?,
        @Json(name = "price_type") val priceType: String?,
        @Json(name = "selected") val selected: Int?
    ) {
        /**
         * Only the exact value 1 counts as true; null, 0 or 2 all give false. isMostProfitable
         * below follows the same rule.
         */
        val isMostPopular: Boolean
            get() = mostPopular == 1

        val isMostProfitable: Boolean
            get() = mostProfitable == 1
    }
}
