package belrevia.core.utils.domain.models.popups.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

/**
 * A member review shown in a popup: the text (sent as title), the photo url and the name.
 */
@Parcel
@JsonClass(generateAdapter = true)
class ReviewItemNetwork(
    @SerializedName("title")
    @Json(name = "title")
    val reviewMessage: String? = null,

    @SerializedName("url")
    @Json(name = "url")
    val photoUrl: String? = null,

    @SerializedName("name")
    @Json(name = "name")
    val name: String? = null
)
