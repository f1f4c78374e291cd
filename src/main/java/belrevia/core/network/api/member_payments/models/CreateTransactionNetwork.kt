/*
 * Holds the prepare_id value returned when a transaction is created, alongside the shared
 * NetworkBase fields.
 */
package belrevia.core.network.api.member_payments.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class CreateTransactionNetwork(

    @Json(name = "prepare_id")
    val prepareId: Int? = null

) : NetworkBase()
