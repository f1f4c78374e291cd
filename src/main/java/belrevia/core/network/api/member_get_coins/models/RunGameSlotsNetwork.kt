/*
 * Holds a nullable leftRewards count, a nested Reward with a combination string and a coins value,
 * and an addition_text string, all defaulting to null, alongside the fields of NetworkBase.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class RunGameSlotsNetwork(

	@Json(name = "left_rewards") val leftRewards: Int? = null,

	@Json(name = "reward") val reward: Reward? = null,

	@Json(name = "addition_text") val additionText: String? = null,

) : NetworkBase() {

	@JsonClass(generateAdapter = true)
	class Reward(

		@Json(name = "combination") val combination: String? = null,

		@Json(name = "coins") val coins: Int? = null
	)
}
