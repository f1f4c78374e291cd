/*
 * Declares a contract for loading coin pack prices and buying a chosen pack, each as a suspend
 * function returning a Flow of ApiResult. payWithCoins and loadPaymentOptions are default aliases,
 * so an implementer must supply only buyCoins and getCoinsPrice.
 */
package belrevia.feature.inapp_billing.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.domain.models.BuyCoinsConfirmTransactionData
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentDataItem
import kotlinx.coroutines.flow.Flow

/**
 * Coins packs and their purchase. Each flow emits Loading first, then one result.
 */
interface MemberPaymentsRepository {
    suspend fun buyCoins(
        item: CoinsPaymentDataItem
    ): Flow<ApiResult<BuyCoinsConfirmTransactionData>>

    suspend fun getCoinsPrice(): Flow<ApiResult<CoinsPaymentData>>

    /**
     * Overriding buyCoins also changes this method's behaviour, unless this method is overridden
     * too.
     */
    suspend fun payWithCoins(
        coinsPaymentDataItem: CoinsPaymentDataItem
    ): Flow<ApiResult<BuyCoinsConfirmTransactionData>> = buyCoins(coinsPaymentDataItem)

    suspend fun loadPaymentOptions(): Flow<ApiResult<CoinsPaymentData>> = getCoinsPrice()
}
