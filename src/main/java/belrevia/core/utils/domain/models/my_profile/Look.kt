package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

/**
 * Whom the member is looking for. Every parameter has a default, so Look() exists for the parcel
 * reader.
 */
@Parcel
@JsonClass(generateAdapter = true)
class Look(
    @SerializedName("gender")
    @Json(name = "gender")
    var gender: Gender? = null,

    @SerializedName("age_from")
    @Json(name = "age_from")
    var ageFrom: Int? = null,

    @SerializedName("age_to")
    @Json(name = "age_to")
    var ageTo: Int? = null,

    @SerializedName("country")
    @Json(name = "country")
    var country: String? = null,

    @SerializedName("region")
    @Json(name = "region")
    var region: String? = null,

    @SerializedName("city")
    @Json(name = "city")
    var city: String? = null,

    @SerializedName("region_name")
    @Json(name = "region_name")
    var regionName: String? = null,

    @SerializedName("title_tag")
    @Json(name = "title_tag")
    var regionTag: String? = null,

    @SerializedName("geo_id")
    @Json(name = "geo_id")
    var geoId: Int? = null,

    @SerializedName("look_photo")
    @Json(name = "look_photo")
    var lookPhoto: Int? = null,

    @SerializedName("education")
    @Json(name = "education")
    var education: Int? = null,

    @SerializedName("no_children")
    @Json(name = "no_children")
    var noChildren: Int? = null,

    @SerializedName("radius")
    @Json(name = "radius")
    var radius: Int? = null,

    @SerializedName("look_near_me")
    @Json(name = "look_near_me")
    var lookNearMe: Int? = null,

    @SerializedName("look_online")
    @Json(name = "look_online")
    var lookOnline: Int? = null,

    @SerializedName("text_explain")
    @Json(name = "text_explain")
    var textExplain: String? = null
)
