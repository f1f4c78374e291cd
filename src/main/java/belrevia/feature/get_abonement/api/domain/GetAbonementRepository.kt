/*
 * Loads subscription prices and buys a chosen price item. Results come wrapped in ApiResult flows
 * that callers collect.
 */
package belrevia.feature.get_abonement.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentDataItem
import belrevia.feature.get_abonement.api.domain.models.BuyAbonementConfirmTransactionData
import kotlinx.coroutines.flow.Flow

/**
 * Subscription prices and their purchase; each flow starts with Loading.
 */
interface GetAbonementRepository {
    /**
     * Suspends before returning the flow, so it must be called from a coroutine.
     */
    suspend fun getAbonementPrices(): Flow<ApiResult<AbonementPaymentData>>

    /**
     * Takes one item from the loaded price data.
     */
    suspend fun buyAbonement(item: AbonementPaymentDataItem): Flow<ApiResult<BuyAbonementConfirmTransactionData>>
}
