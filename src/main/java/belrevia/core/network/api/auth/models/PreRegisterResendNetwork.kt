/*
 * Models the reply to a request that resends the pre-registration code. It repeats the email or
 * phone details with the code length and the next resend interval.
 */
package belrevia.core.network.api.auth.models

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class PreRegisterResendNetwork: StatusResponseNetwork() {

    @SerializedName("email")
    val email: String? = null

    @SerializedName("verify_code_length")
    val verifyCodeLength: Int? = null

    /**
     * Private, so resend_status is read from JSON but not exposed to callers.
     */
    @SerializedName("resend_status")
    private val resendStatus: String? = null

    @SerializedName("ccode")
    val ccode: String? = null

    @SerializedName("country_code")
    val countryCode: String? = null

    @SerializedName("phone_number")
    val phoneNumber: String? = null

    @SerializedName("resend_interval")
    val resendInterval: Int? = null

}
