/*
 * Holds a profile template's nullable mode and type strings under the same JSON names for Gson and
 * Moshi, and is made parcelable through Parceler.
 */
package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class ProfileTemplate(
    @SerializedName("mode")
    @Json(name = "mode")
    val mode: String? = null,
    @SerializedName("type")
    @Json(name = "type")
    val type: String? = null
) {
    companion object {
        const val TYPE_FULL = "full"
    }
}
