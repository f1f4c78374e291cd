/*
 * Holds a welcome message record with nullable status, id and text, mapped to snake_case JSON keys
 * for both Gson and Moshi and marked for Parceler.
 */
package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
open class WelcomeMessage(
    @SerializedName("status")
    @Json(name = "status")
    open var status: String? = null,

    @SerializedName("message_id")
    @Json(name = "message_id")
    open var messageId: Int? = null,

    @SerializedName("message_text")
    @Json(name = "message_text")
    open var messageText: String? = null
) {
    /**
     * The class never checks status against these constants, so status can hold any string.
     */
    companion object {
        const val STATUS_ENABLE = "enable"
        const val STATUS_DISABLE = "disable"
    }
}
