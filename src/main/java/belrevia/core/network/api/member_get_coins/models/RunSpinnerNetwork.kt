/*
 * Holds a nullable leftRewards count and a nested Reward carrying an id, a type of
 * AvailableFreePaywaysNetwork.SpinnerItemType, a value and an addition_text string, all defaulting
 * to null, plus the fields of NetworkBase.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class RunSpinnerNetwork(

		@Json(name = "left_rewards") val leftRewards: Int? = null,
		@Json(name = "reward") val reward: Reward? = null,

		) : NetworkBase() {

	@JsonClass(generateAdapter = true)
	class Reward(

			@Json(name = "id") val id: Int? = null,
			@Json(name = "type") val type: AvailableFreePaywaysNetwork.SpinnerItemType? = null,
			@Json(name = "value") val value: Int? = null,
			@Json(name = "addition_text") val additionText: String? = null
	)
}
