/*
 * Carries a login result: the session token, a User decoded by Gson from the nested "user" JSON
 * object, and the shared status fields.
 */
package belrevia.core.network.api.auth.models

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.core.utils.rest.models.StatusResponseNetwork

class AuthDataNetwork : StatusResponseNetwork() {
    @SerializedName("token")
    val token: String? = null

    @SerializedName("user")
    val user: User? = null

    /**
     * Private: filled from JSON but hidden from callers.
     */
    @SerializedName("grab_photos")
    private val grabPhotos: String? = null

    companion object
}
