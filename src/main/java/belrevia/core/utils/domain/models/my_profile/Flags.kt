package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * Features switched on for the member. A flag the api leaves out is off.
 */
class Flags(
    @SerializedName("smart_assistant")
    @Json(name = "smart_assistant")
    val smartAssistant: Int? = null
) {
    fun smartAssistantIsEnabled(): Boolean = smartAssistant == 1
}
