/*
 * Describes the plan list returned by GetPlans. The bounce_plans key becomes BouncePlan entries,
 * while the alert and error fields come from NetworkBase.
 */
package belrevia.core.network.api.bounce.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class GetPlansNetwork(
    @Json(name = "bounce_plans") val bouncePlans: List<BouncePlan>? = null
) : NetworkBase() {
    /**
     * Every BouncePlan field is nullable. posMin is private, so posMax is the only bound readable
     * from outside.
     */
    class BouncePlan(
        @Json(name = "id") val id: Int?,
        @Json(name = "pos_min") private val posMin: Int?,
        @Json(name = "pos_max") val posMax: Int?,
        @Json(name = "init_cost") val initCost: Int?,
        @Json(name = "rebill_cost") val rebillCost: Int?,
        @Json(name = "title_short") val titleShort: String?,
        @Json(name = "title_long") val titleLong: String?
    )
}
