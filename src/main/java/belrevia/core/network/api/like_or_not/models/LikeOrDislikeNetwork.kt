/*
 * Holds the parsed reply to a like or dislike request: match, balance and unlock data, plus the
 * alert fields that the adapter sets on the NetworkBase parent.
 */
package belrevia.core.network.api.like_or_not.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class LikeOrDislikeNetwork (
    @Json(name = "match")
    val match: Int? = null,

    @Json(name = "service_name")
    val serviceName: String? = null,

    @Json(name = "unlock_ways")
    val unlockWays: UnlockWays? = null,

    @Json(name = "likes_extra_count")
    val likesExtraCount: Int? = null,

    @Json(name = "member_balance")
    val memberBalance: Int? = null,
) : NetworkBase() {

    /**
     * Every field defaults to null, so a key missing from the JSON simply stays null.
     */
    @JsonClass(generateAdapter = true)
    class UnlockWays (
        @Json(name = "need_abonement")
        val needAbonement: Boolean? = null,

        @Json(name = "pay_coins")
        val payCoins: Int? = null,
    )
}
