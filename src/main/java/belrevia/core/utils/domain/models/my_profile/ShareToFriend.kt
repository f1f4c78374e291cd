/*
 * Holds the subject and message text for sharing. Gson or Moshi parse it, and Parceler can put it
 * in a Parcel.
 */
package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class ShareToFriend(
    @SerializedName("subject")
    @Json(name = "subject")
    val subject: String? = null,

    @SerializedName("message")
    @Json(name = "message")
    val message: String? = null
)
