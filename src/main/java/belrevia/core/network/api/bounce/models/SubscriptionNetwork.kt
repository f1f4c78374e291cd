/*
 * Models the GetSubscription reply: a pos number and country plus an optional nested Subscription
 * with rebill data and its plan, which reuses GetPlansNetwork.BouncePlan.
 */
package belrevia.core.network.api.bounce.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class SubscriptionNetwork(
    @Json(name = "pos") val pos: Int? = null,
    @Json(name = "pos_country") val posCountry: String? = null,
    @Json(name = "subscription") val subscription: Subscription? = null
) : NetworkBase() {
    @JsonClass(generateAdapter = true)
    class Subscription(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "rebill_timestamp") val rebillTimestamp: String? = null,
        @Json(name = "rebill_time_left") val rebillTimeLeft: Long? = null,
        @Json(name = "plan") val plan: GetPlansNetwork.BouncePlan? = null
    )
}
