/*
 * A payment is either Native, with a list of items, or Web, with a message and a URL.
 */
package belrevia.feature.inapp_billing.api.domain.models

sealed class CoinsPaymentData {
    data class Native(
        val items: List<CoinsPaymentDataItem>
    ) : CoinsPaymentData()

    data class Web(
        val message: String,
        val url: String
    ) : CoinsPaymentData()
}
