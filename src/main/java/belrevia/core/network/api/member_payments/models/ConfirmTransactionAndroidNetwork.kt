/*
 * Moshi model of a purchase confirmation answer beside the NetworkBase fields; every field is
 * nullable and stays null when its key is absent.
 */
package belrevia.core.network.api.member_payments.models

import belrevia.core.network.api.common.NetworkBase
import com.squareup.moshi.Json

class ConfirmTransactionAndroidNetwork(
    @Json(name = "transaction_data") val transactionData: TransactionDataNetwork? = null,
    @Json(name = "is_confirmed") val isConfirmed: Boolean? = null,
    @Json(name = "is_recoverable") val isRecoverable: Boolean? = null,
) : NetworkBase()
