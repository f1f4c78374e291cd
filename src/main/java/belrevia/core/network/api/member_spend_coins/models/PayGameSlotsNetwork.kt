/*
 * Models a slots-game payment reply: balance, left_rewards, addition_text and an optional nested
 * reward object with a combination and coins. Each is null when its key is missing, and the alert
 * fields come from NetworkBase.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class PayGameSlotsNetwork(
    @Json(name = "balance")
    val balance: Int? = null,
    @Json(name = "left_rewards")
    val leftRewards: Int? = null,
    @Json(name = "reward")
    val reward: Reward? = null,
    @Json(name = "addition_text")
    val additionText: String? = null,
) : NetworkBase() {

    @JsonClass(generateAdapter = true)
    class Reward(
        @Json(name = "combination")
        val combination: String? = null,
        @Json(name = "coins")
        val coins: Int? = null,
    )
}
