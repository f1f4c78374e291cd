package belrevia.core.network.api.email_verify.models

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A code was sent to email; codeLength is the number of digits to ask for.
 */
class EmailCodeSentNetwork : StatusResponseNetwork() {

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("code_length")
    @Expose
    var codeLength: Int? = null
}
