package belrevia.core.network.api.member_payments.models

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to a purchase confirmation; a recoverable purchase is one the app must restore.
 */
class ConfirmTransactionNetwork : StatusResponseNetwork() {

    @SerializedName("transaction_data")
    @Expose
    var transactionData: TransactionDataNetwork? = null

    @SerializedName("is_confirmed")
    @Expose
    var isConfirmed: Boolean = false

    @SerializedName("is_recoverable")
    @Expose
    var isRecoverable: Boolean = false
}
