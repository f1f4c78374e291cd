/*
 * Holds a member's place as Gson or Moshi parse it from the api's keys. Every property defaults to
 * null, so a missing key leaves it null and Location() is valid.
 */
package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

class Location(
    @SerializedName("country")
    @Json(name = "country")
    val country: String? = null,

    @SerializedName("region")
    @Json(name = "region")
    val region: String? = null,

    @SerializedName("city")
    @Json(name = "city")
    val city: String? = null,

    @SerializedName("region_name")
    @Json(name = "region_name")
    val regionName: String? = null,

    @SerializedName("geo_id")
    @Json(name = "geo_id")
    val geoId: Int? = null,

    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null
)
