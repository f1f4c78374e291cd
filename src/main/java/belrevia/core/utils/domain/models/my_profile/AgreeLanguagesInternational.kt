package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * The ext param of the languages a member agrees to talk in. maxSelect caps how many may be picked.
 */
class AgreeLanguagesInternational(
    @SerializedName("property_id")
    @Json(name = "property_id")
    val propertyId: String? = null,

    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null,

    @SerializedName("type")
    @Json(name = "type")
    val type: String? = null,

    @SerializedName("maxselected")
    @Json(name = "maxselected")
    val maxSelect: Int? = null,

    @SerializedName("native_list")
    @Json(name = "native_list")
    val nativeList: List<NativeList>? = null,

    @SerializedName("property_list")
    @Json(name = "property_list")
    val propertyList: List<PropertyList>? = null
)
