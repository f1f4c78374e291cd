package belrevia.core.network.api.domain.models.core

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Gender as the server sends it: id 1 is male, id 2 is female.
 */
@JsonClass(generateAdapter = true)
class GenderNetwork(
        @SerializedName("id")
        @Json(name = "id")
        val id: Int? = null,

        @SerializedName("title")
        @Json(name = "title")
        val title: String? = null)
