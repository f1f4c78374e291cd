/*
 * Holds a place as country, region, city, region name and geo id. All are optional and null by
 * default, and each is mapped to a JSON key for both Gson and Moshi.
 */
package belrevia.core.network.api.common

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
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
        val geoId: Int? = null)
