/*
 * Holds the server's reply to a request for an email login code; Gson maps each JSON key onto a
 * nullable field beside the shared status fields.
 */
package belrevia.core.network.api.auth.models

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class AuthCodeByEmailNetwork : StatusResponseNetwork() {

    @SerializedName("email")
    val email: String? = null

    @SerializedName("verify_code_length")
    val verifyCodeLength: Int? = null

    @SerializedName("need_agree")
    val needAgree: Int? = null

    @SerializedName("agree_title")
    val agreeTitle: String? = null
}
