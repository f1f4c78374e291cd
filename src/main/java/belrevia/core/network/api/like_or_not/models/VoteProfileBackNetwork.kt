/*
 * Holds the reply for the GetVoteProfileBack task: the service name and unlock data, on top of the
 * NetworkBase fields.
 */
package belrevia.core.network.api.like_or_not.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class VoteProfileBackNetwork(
    @Json(name = "service_name")
    val serviceName: String? = null,

    @Json(name = "unlock_ways")
    val unlockWays: UnlockWays? = null
) : NetworkBase() {

    /**
     * A separate type from LikeOrDislikeNetwork.UnlockWays despite having the same fields, so a
     * value of one cannot be passed as the other.
     */
    @JsonClass(generateAdapter = true)
    class UnlockWays(
        @Json(name = "need_abonement")
        val needAbonement: Boolean? = null,

        @Json(name = "pay_coins")
        val payCoins: Int? = null
    )
}
