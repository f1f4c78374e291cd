/*
 * Holds one priced option under the keys service_id, coins, duration_days and order, the same
 * shape as BoldCost; each field is a nullable Int that stays null when its key is absent.
 */
package belrevia.core.utils.domain.models.my_profile.payments

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class BounceCost(
    @SerializedName("service_id")
    @Json(name = "service_id")
    val serviceId: Int? = null,

    @SerializedName("coins")
    @Json(name = "coins")
    val coins: Int? = null,

    @SerializedName("duration_days")
    @Json(name = "duration_days")
    val durationDays: Int? = null,

    @SerializedName("order")
    @Json(name = "order")
    val order: Int? = null
)
