/*
 * Holds a gender id and title read from JSON; id 1 reads as male and id 2 as female, and null or
 * any other id as neither.
 */
package belrevia.core.network.api.common

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenderNetwork(
        @SerializedName("id")
        @Json(name = "id")
        val id: Int? = null,

        @SerializedName("title")
        @Json(name = "title")
        val title: String? = null) {

    val isFemale
        get() = id == 2

    val isMale
        get() = id == 1
}
