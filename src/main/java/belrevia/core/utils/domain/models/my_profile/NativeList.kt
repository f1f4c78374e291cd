package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

/**
 * One entry of an ext param's native list (the languages a member speaks natively).
 */
@Parcel
@JsonClass(generateAdapter = true)
class NativeList(
    @SerializedName("id")
    @Json(name = "id")
    val id: Int? = null,

    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null,

    @SerializedName("value")
    @Json(name = "value")
    val value: String? = null
)
