package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

/**
 * The member's text about themself: the published one and the one waiting for moderation.
 */
@Parcel
@JsonClass(generateAdapter = true)
class AboutYourself(
    @SerializedName("current_text")
    @Json(name = "current_text")
    var currentText: String? = null,

    @SerializedName("moderate_text")
    @Json(name = "moderate_text")
    var moderateText: String? = null
)
