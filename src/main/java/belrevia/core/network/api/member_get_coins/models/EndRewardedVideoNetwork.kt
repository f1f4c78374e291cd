/*
 * Holds one nullable Int read from reward_coins_received, defaulting to null, on top of what
 * NetworkBase holds.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class EndRewardedVideoNetwork(

    @Json(name = "reward_coins_received") val rewardCoinsReceived: Int? = null

) : NetworkBase()
