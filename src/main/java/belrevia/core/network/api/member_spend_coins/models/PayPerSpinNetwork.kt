/*
 * Pay-per-spin response model with five nullable values that default to null. The adapter assigns
 * the alert and error properties, inherited from NetworkBase, after construction.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.member_get_coins.models.AvailableFreePaywaysNetwork

@JsonClass(generateAdapter = true)
class PayPerSpinNetwork(

    @Json(name = "balance")
    val balance: Int? = null,

    @Json(name = "left_rewards")
    val leftRewards: Int? = null,

    @Json(name = "service_cost")
    val serviceCost: Int? = null,

    @Json(name = "service_name")
    val serviceName: String? = null,

    @Json(name = "reward")
    val reward: Reward? = null

) : NetworkBase() {

    /**
     * Read from the reward key. Every field defaults to null, so a missing key and an explicit
     * JSON null produce the same value.
     */
    @JsonClass(generateAdapter = true)
    class Reward(

        @Json(name = "id")
        val id: Int? = null,

        @Json(name = "type")
        val type: AvailableFreePaywaysNetwork.SpinnerItemType? = null,

        @Json(name = "value")
        val value: Int? = null
    )
}
