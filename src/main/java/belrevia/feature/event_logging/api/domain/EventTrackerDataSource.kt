/*
 * Contract for reporting purchases and their refunds. Both methods take the same six values, all
 * of them strings, price included.
 */
package belrevia.feature.event_logging.api.domain

interface EventTrackerDataSource {
    fun logPurchase(
        price: String,
        contentType: String,
        contentId: String,
        purchaseOrderId: String,
        currency: String,
        receiptId: String
    )

    /**
     * Takes the same parameters, in the same order, as logPurchase.
     */
    fun logPurchaseRefund(
        price: String,
        contentType: String,
        contentId: String,
        purchaseOrderId: String,
        currency: String,
        receiptId: String
    )
}
