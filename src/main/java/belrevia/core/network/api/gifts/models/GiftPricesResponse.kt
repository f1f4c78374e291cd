/*
 * Moshi model for the gift price response: an optional list of gifts on top of the alert fields
 * inherited from NetworkBase, with every gift field nullable and null by default.
 */
package belrevia.core.network.api.gifts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class GiftPricesResponse(
    @Json(name = "gifts")
    val gifts: List<Gift>? = null
) : NetworkBase() {
    @JsonClass(generateAdapter = true)
    class Gift(
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "icon")
        val icon: String? = null,
        @Json(name = "price")
        val price: Int? = null,
        @Json(name = "private_price")
        val privatePrice: Int? = null
    )
}
