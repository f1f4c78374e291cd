/*
 * Response model for the likes-game payment: an optional balance key alongside the NetworkBase
 * alert fields.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class LikesGameResponse(
    @Json(name = "balance")
    val balance: Int? = null
) : NetworkBase()
