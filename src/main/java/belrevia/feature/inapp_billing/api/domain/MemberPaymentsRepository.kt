package belrevia.feature.inapp_billing.api.domain

import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentDataItem

/**
 * Calls suspend and report the outcome as an EventWrapper.
 */
interface MemberPaymentsRepository {
    suspend fun payWithCoins(
        coinsPaymentDataItem: CoinsPaymentDataItem
    ): EventWrapper<Unit>

    suspend fun loadPaymentOptions(): EventWrapper<List<MemberPaymentOption>>
}
