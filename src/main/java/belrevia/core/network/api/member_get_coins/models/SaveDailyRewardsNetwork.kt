/*
 * A response model with one optional coin count, mapped from reward_coins_received, defaulting to
 * null.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class SaveDailyRewardsNetwork(

  @Json(name = "reward_coins_received")
  val rewardCoinsReceived: Int? = null
) : NetworkBase()
