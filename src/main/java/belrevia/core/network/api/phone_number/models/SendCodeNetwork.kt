/*
 * Gson-annotated model for the send-code reply. It extends StatusResponseNetwork with the number,
 * country codes, agreement flag and expected code length. Every field starts null and is filled by
 * its SerializedName key.
 */
package belrevia.core.network.api.phone_number.models

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

open class SendCodeNetwork : StatusResponseNetwork() {
    @SerializedName("phone_number")
    val phoneNumber: String? = null

    @SerializedName("country_code")
    private val countryCode: String? = null

    @SerializedName("agree_on")
    private val agreeOn: Int? = null

    @SerializedName("ccode")
    val ccode: String? = null

    /**
     * This stays null when the reply lacks the key, so callers must handle a missing length.
     */
    @SerializedName("verify_code_length")
     val verifyCodeLength: Int? = null
}
