package belrevia.core.utils.domain.models.my_profile.automobile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

/**
 * A car model. highlight is 1 when the model matches the viewer's own.
 */
@Parcel
@JsonClass(generateAdapter = true)
class Model(
    @SerializedName("id")
    @Json(name = "id")
    val id: Int = 0,

    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null,

    @SerializedName("highlight")
    @Json(name = "highlight")
    val highlight: Int = 0
) {
    val isHighlight: Boolean
        get() = highlight == 1
}
