package belrevia.core.network.api.member_payments.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * What a confirmed purchase changed: the coin balance and the subscription state. status and type
 * are "paid_open", "free_open" or "paid_close"; date is the paid-till day (yyyy-MM-dd).
 */
class TransactionDataNetwork(
    @SerializedName("balance") @Json(name = "balance") val balance: Int? = null,
    @SerializedName("status") @Json(name = "status") val status: String? = null,
    @SerializedName("type") @Json(name = "type") val type: String? = null,
    @SerializedName("date") @Json(name = "date") val date: String? = null,
)
