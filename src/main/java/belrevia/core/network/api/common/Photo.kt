/*
 * Describes a photo with its id, full image, three thumbnail sizes and sort order. Each is
 * optional and mapped to a JSON key for Gson and Moshi.
 */
package belrevia.core.network.api.common

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Photo(
        @SerializedName("photo_id")
        @Json(name = "photo_id")
        val photoId: Int? = null,

        @SerializedName("photo")
        @Json(name = "photo")
        val photo: String? = null,

        @SerializedName("thumb_120x180")
        @Json(name = "thumb_120x180")
        val thumb120x180: String? = null,

        @SerializedName("thumb_250x250")
        @Json(name = "thumb_250x250")
        val thumb250x250: String? = null,

        @SerializedName("thumb_500x500")
        @Json(name = "thumb_500x500")
        val thumb500x500: String? = null,

        @SerializedName("order")
        @Json(name = "order")
        val order: Int? = null) {

    /**
     * Tries the thumbnails from largest to smallest and returns null when all three are null; the
     * full photo field is never used.
     */
    fun getLargestThumb() = thumb500x500 ?: thumb250x250 ?: thumb120x180
}
