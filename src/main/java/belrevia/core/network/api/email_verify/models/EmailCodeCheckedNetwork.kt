package belrevia.core.network.api.email_verify.models

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The code matched; text is the confirmation shown to the member.
 */
class EmailCodeCheckedNetwork : StatusResponseNetwork() {

    @SerializedName("text")
    @Expose
    var text: String? = null
}
