/*
 * Describes one purchasable plan as received in JSON, with keys mapped for both Gson and Moshi. It
 * derives display flags and a duration unit from its raw values and is marked for parcelling by
 * the Price$$Parcelable wrapper alongside it.
 */
package belrevia.core.utils.domain.models.my_profile.payments

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class Price(
    @SerializedName("plan_id")
    @Json(name = "plan_id")
    val planId: Int? = null,

    @SerializedName("android_id")
    @Json(name = "android_id")
    val androidId: String? = null,

    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null,

    @SerializedName("title_bonus")
    @Json(name = "title_bonus")
    val titleBonus: String? = null,

    @SerializedName("coins")
    @Json(name = "coins")
    val coins: Int? = null, // plan contained coins

    @SerializedName("coins_bonus")
    @Json(name = "coins_bonus")
    val coinsBonus: Int? = null, // plan contained bonus coins

    @SerializedName("days")
    @Json(name = "days")
    val days: Int = 0, // plan days duration

    @SerializedName("months")
    @Json(name = "months")
    val months: Int = 0, // plan months duration

    @SerializedName("text_price")
    @Json(name = "text_price")
    val textPrice: String? = null, // price of plan

    @SerializedName("amount_strike")
    @Json(name = "amount_strike")
    val textBasePricePerMonth: String? = null,

    @SerializedName("text_price_per_month")
    @Json(name = "text_price_per_month")
    val textPricePerMonth: String = "", // price of plan per month

    @SerializedName("most_popular")
    @Json(name = "most_popular")
    val mostPopular: Int = 0,

    @SerializedName("order")
    @Json(name = "order")
    val order: Int? = null, // sorting number

    @SerializedName("trial_days")
    @Json(name = "trial_days")
    val trialDays: Int = 0, // days of trial subscription

    @SerializedName("text_description")
    @Json(name = "text_description")
    val textDescription: String? = null,

    @SerializedName("price_type")
    @Json(name = "price_type")
    val priceType: String? = null, // popular / profitable

    @SerializedName("selected")
    @Json(name = "selected")
    val selected: Int = 0 // 1 when selected
) {
    val isTrial: Boolean
        get() = trialDays > 0

    // Both checks put the literal on the left, so a null priceType yields false rather than an
    // exception.
    val isPopular: Boolean
        get() = "popular" == priceType

    val isProfitable: Boolean
        get() = "profitable" == priceType

    val isSelected: Boolean
        get() = selected == 1

    // Day-based plans are split by divisibility by 7. For example, 10 days is a day unit and 14
    // days is a week unit, while zero or negative days matches neither.
    fun unitIsDays(): Boolean {
        return if (days > 0 && days % 7 != 0) true else false
    }

    fun unitIsWeeks(): Boolean {
        return if (days > 0 && days % 7 == 0) true else false
    }

    // A plan stays a month unit up to 12 months, and beyond that whenever the count is not a whole
    // number of years. So 12 and 18 are months, while 24 counts as years in unitIsYears.
    fun unitIsMonths(): Boolean {
        return if (months > 0 && (months <= 12 || months % 12 != 0)) true else false
    }

    fun unitIsYears(): Boolean {
        return if (months > 12 && months % 12 == 0) true else false
    }


    // Days are checked before months, so a plan with both set reports a day or week quantity. For
    // example, 14 days gives 2, and 24 months gives 2. With neither count positive it falls back
    // to months, such as 0.
    fun unitQty(): Int {
        return when {
            unitIsDays() -> days
            unitIsWeeks() -> days / 7
            unitIsMonths() -> months
            unitIsYears() -> months / 12
            else -> months
        }
    }
}
