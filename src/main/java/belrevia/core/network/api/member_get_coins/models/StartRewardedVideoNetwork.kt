/*
 * A response model with one optional id, mapped from rewarded_id, defaulting to null.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class StartRewardedVideoNetwork(

  @Json(name = "rewarded_id")
  val rewardedId: Int? = null
) : NetworkBase()
