/*
 * Holds the api's gender id and title, parsed by Gson or Moshi and parcelled by the generated
 * wrapper.
 */
package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import org.parceler.Parcel

/**
 * Gender as the api sends it: id 1 is male, 2 female.
 */
@Parcel
class Gender(
    @SerializedName("id")
    @Json(name = "id")
    val id: Int? = null,

    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null
) {
    /**
     * This is false for a null or unknown id, not only for female.
     */
    val isMale: Boolean
        get() = id == GENDER_MALE_ID

    companion object {
        const val GENDER_MALE_ID = 1
        const val GENDER_FEMALE_ID = 2
    }
}
