package belrevia.core.network.api.common.profile

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Another member's profile, as User/GetProfile returns it under "user".
 */
class GetProfileNetwork : StatusResponseNetwork() {

    @SerializedName("user")
    @Expose
    var profile: ProfileNetwork? = null

    /**
     * The alert code: "success", "user_is_ignoring", "you_have_been_ignored", ...
     */
    val resultCode: String?
        get() = alertCode

    val message: String?
        get() = alertMessage
}
