/*
 * Models the reply to a pre-registration step. It holds the email or phone parts, the verify code
 * and its length, the resend interval and a register_hash, all nullable so that missing keys stay
 * null.
 */
package belrevia.core.network.api.auth.models

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class AuthPreRegisterNetwork : StatusResponseNetwork() {
    @SerializedName("email")
    val email: String? = null

    @SerializedName("resend_interval")
    val resendInterval: Int? = null

    @SerializedName("verify_code_length")
    val verifyCodeLength: Int? = null

    @SerializedName("verify_code")
    val verifyCode: String? = null

    @SerializedName("country_code")
    val countryCode: String? = null

    @SerializedName("phone_number")
    val phoneNumber: String? = null

    @SerializedName("ccode")
    val ccode: String? = null

    @SerializedName("register_hash")
    val registerHash: String? = null

    companion object
}
