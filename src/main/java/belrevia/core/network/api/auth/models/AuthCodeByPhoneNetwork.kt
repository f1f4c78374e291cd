/*
 * Holds the reply to a phone login-code request. Gson maps each JSON key to a nullable field, so
 * any key the server omits stays null.
 */
package belrevia.core.network.api.auth.models

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class AuthCodeByPhoneNetwork : StatusResponseNetwork() {
    @SerializedName("country_code")
    val countryCode: String? = null

    @SerializedName("ccode")
    val ccode: String? = null

    @SerializedName("phone_number")
    val phoneNumber: String? = null

    @SerializedName("verify_code_length")
    val verifyCodeLength: Int? = null

    /**
     * Private, so this value is filled from JSON but cannot be read outside the class.
     */
    @SerializedName("need_agree")
    private val needAgree: Int? = null

    @SerializedName("agree_on")
    val agreeOn: Int? = null

    @SerializedName("agree_title")
    val agreeTitle: String? = null
}
