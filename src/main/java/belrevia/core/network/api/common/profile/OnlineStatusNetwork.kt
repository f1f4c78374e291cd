package belrevia.core.network.api.common.profile

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether a member is online now (onlineKey 1), and the "was online" text otherwise.
 */
class OnlineStatusNetwork : StatusResponseNetwork() {

    @SerializedName("online_ago")
    @Expose
    var onlineAgo: String? = null

    @SerializedName("online")
    @Expose
    var onlineKey: Int? = null
}
