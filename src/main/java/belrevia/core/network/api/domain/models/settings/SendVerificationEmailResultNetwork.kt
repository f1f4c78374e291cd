package belrevia.core.network.api.domain.models.settings

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to a verification e-mail request: the address the link was sent to.
 */
class SendVerificationEmailResultNetwork : StatusResponseNetwork() {
    @SerializedName("email")
    @Expose
    val email: String? = null
}
