/*
 * Car record whose title defaults to an empty string and whose manufacturer and model are
 * nullable, mapped to JSON keys for Gson and Moshi and marked for Parceler.
 */
package belrevia.core.utils.domain.models.my_profile.automobile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class Car(
    @SerializedName("title")
    @Json(name = "title")
    val title: String = "",

    @SerializedName("manufacturer")
    @Json(name = "manufacturer")
    val manufacturer: Manufacturer? = null,

    @SerializedName("model")
    @Json(name = "model")
    val model: Model? = null

)
