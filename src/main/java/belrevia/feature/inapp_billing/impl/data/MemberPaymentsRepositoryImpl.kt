/*
 * Runs the coin purchase flow through in-app billing and loads the coin price list for the member
 * payments repository. buyCoins goes through a fixed sequence. The server first creates a prepare
 * transaction. Billing then starts a purchase carrying that prepareId and the profile id. Finally
 * the server confirms the signed purchase and returns the new balance, which is stored in the
 * profile. getCoinsPrice either returns web payment data when the server lists no prices, or joins
 * the server plans with billing SKU details keyed by Android product id. Both flows emit Loading
 * first and then one result value on each normal path before completing.
 */
package belrevia.feature.inapp_billing.impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapToApiResult
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.models.BuyCoinsConfirmTransactionData
import belrevia.feature.inapp_billing.api.domain.models.BuyCoinsPrepareTransactionData
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentDataItem
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Combines the payments API, billing, profile, event tracking and debug logging. Each call builds
 * a cold flow, so nothing runs until it is collected.
 */
internal class MemberPaymentsRepositoryImpl(
    private val paymentsApiService: PaymentsApiService,
    private val belreviaBilling: BelreviaBilling,
    private val myProfileDataSource: MyProfileDataSource,
    private val eventTrackerDataSource: EventTrackerDataSource,
    private val debugLoggerDataSource: DebugLoggerDataSource,
    private val dispatchersProvider: DispatchersProvider,
) : MemberPaymentsRepository {

    // skuList: [<plan.android_id> ...]
    private fun getInAppSkuDetails(
        skuList: List<String>,
    ): Flow<Pair<BelreviaBilling.BillingResultCode, Map<String, BelreviaBilling.BillingInAppSkuDetails>>> =
        belreviaBilling.getInAppDetails(skuList = skuList).map { (billingResultCode, sdkDetails) ->
            billingResultCode to sdkDetails
                .orEmpty()
                .associateBy { inAppSkuDetails -> inAppSkuDetails.sku }
        }

    /**
     * Each step runs only if the one before it succeeded. A failing step emits one error and
     * returns from the flow, so a billing purchase is never started without a prepareId, and the
     * server is never asked to confirm without a successful billing result.
     */
    override suspend fun buyCoins(
        item: CoinsPaymentDataItem
    ): Flow<ApiResult<BuyCoinsConfirmTransactionData>> = flow {
        emit(ApiResult.Loading)

        // The server creates a balance transaction for the chosen plan. Its prepareId identifies
        // the purchase in both later steps.
        val createTransactionResult = paymentsApiService.createBalanceTransaction(planId = item.planId)
        val prepareTransactionResult =
            mapToApiResult(createTransactionResult) { networkPrepareTransactionData ->
                networkPrepareTransactionData.let {
                    BuyCoinsPrepareTransactionData(
                        it.prepareId ?: run {
                            // The log is sent in its own new scope on the io dispatcher. It is not
                            // tied to this flow, and the throw below does not wait for it.
                            CoroutineScope(dispatchersProvider.io).launch {
                                debugLoggerDataSource.sendLog(
                                    "CreateBalanceTransaction(planId=${item.planId}, " +
                                            "prepareId is null",
                                    "buyCoins",
                                ).collect()
                            }
                            // A missing prepareId is turned into an exception inside the mapper
                            // instead of building data with a null id.
                            throw ParcelFormatException("prepareId is null")
                        }
                    )
                }
            }

        // Only NetworkError and ServiceError keep their message and code. Any other non-success
        // value, such as Loading, becomes a generic ServiceError. New instances are built so the
        // error fits this flow's result type.
        if (prepareTransactionResult !is ApiResult.Success) {
            emit(
                when (prepareTransactionResult) {
                    is ApiResult.NetworkError -> ApiResult.NetworkError(prepareTransactionResult.message)
                    is ApiResult.ServiceError -> ApiResult.ServiceError(null, code = prepareTransactionResult.code, message = prepareTransactionResult.message)
                    else -> ApiResult.ServiceError(null, "Unknown error", "Unknown error")
                }
            )
            return@flow
        }

        // The prepareId is passed to billing as text, which ties the store purchase to the server
        // transaction that is confirmed below.
        val (billingResultCode, billingResultData) = belreviaBilling.startBuyInApp(
            sku = item.productId,
            userId = myProfileDataSource.myProfile.id.toString(),
            prepareId = prepareTransactionResult.data.prepareId.toString(),
        )

        // Any code other than Success ends the flow with that code's message and skips server
        // confirmation, so the balance is left unchanged.
        if (billingResultCode != BelreviaBilling.BillingResultCode.Success) {
            val serviceError = ApiResult.ServiceError(
                null,
                billingResultCode.message,
                ""
            )
            emit(serviceError)
            return@flow
        }

        // Sends the store's original JSON and signature. billingResultData is assumed non-null
        // once the billing code was Success.
        val confirmTransactionResult = paymentsApiService.confirmTransactionAndroid(
            prepareId = prepareTransactionResult.data.prepareId,
            signedData = billingResultData!!.originalJson,
            signature = billingResultData.signature,
        )

        // Inside the success mapper, the purchase event is logged with the store order id first.
        // Then the balance from the response is written to the profile and returned, so the
        // profile is only updated by a confirmed transaction.
        val mapToApiResultBuyCoinsConfirmTransaction =
            mapToApiResult(confirmTransactionResult) { confirmTransactionAndroid ->
            eventTrackerDataSource.logPurchase(
                price = item.priceValue.toString(),
                contentType = "balance",
                contentId = item.productId,
                purchaseOrderId = billingResultData.orderId,
                currency = item.currencyCode,
                receiptId = prepareTransactionResult.data.prepareId.toString(),
            )
            myProfileDataSource.setCoins(confirmTransactionAndroid.transactionData!!.balance!!)
            BuyCoinsConfirmTransactionData(confirmTransactionAndroid.transactionData!!.balance!!)
        }

        emit(mapToApiResultBuyCoinsConfirmTransaction)
    }

    /**
     * Server plans define what can be bought, and billing supplies the local price for each plan.
     */
    override suspend fun getCoinsPrice(): Flow<ApiResult<CoinsPaymentData>> = flow {
        emit(ApiResult.Loading)

        // Запрос цен
        val networkCoinsPriceDataAdapterResult = paymentsApiService.getBalancePrices()

        val networkCoinsPriceData = networkCoinsPriceDataAdapterResult.getOrNull()
        // Both conditions must hold: the call itself succeeded and the response's own isSuccess
        // flag is true. Otherwise the else branch at the end handles it.
        if (networkCoinsPriceDataAdapterResult.isSuccess && networkCoinsPriceData?.isSuccess == true) {

            // Если prices пустой, то отдать данные для оплаты через web вместо нативной покупки
            if (networkCoinsPriceData.prices.isNullOrEmpty()) {
                val message = networkCoinsPriceData.message
                val payUrl = networkCoinsPriceData.payUrl
                // Web payment needs both a message and a payUrl. If either is missing, an empty
                // ServiceError is emitted.
                if (message != null && payUrl != null) {
                    emit(ApiResult.Success(CoinsPaymentData.Web(message, payUrl)))
                } else {
                    emit(ApiResult.ServiceError(null, "", ""))
                }
                return@flow
            }

            // Непустой prices, загрузим описания цен по sku (android.productId) из гугла
            val androidProductIds = networkCoinsPriceData.prices!!.map { it.androidId!! }
            // Only the first emission of the SKU details query is used, so this waits for one
            // billing answer and then stops collecting.
            val (billingResultCode, inAppDetails) = getInAppSkuDetails(androidProductIds).first()
            if (billingResultCode !is BelreviaBilling.BillingResultCode.Success) {
                // The billing code's text goes in as the message, so a billing failure is visible
                // even though the price request itself succeeded.
                emit(ApiResult.ServiceError(null, "", billingResultCode.toString()))
                return@flow
            }

            // Объединяем локальные цены с гугла для sku (android.productId) с ценами с сервера
            val mapToApiResultCoinsPaymentData = mapToApiResult(networkCoinsPriceDataAdapterResult) { coinsPricesNetwork ->
                CoinsPaymentData.Native(
                    buildList {
                        // Items are added through buildList's add. A plan whose androidId has no
                        // SKU detail is skipped. For example, three server plans with two known
                        // SKUs give two items. A missing planId becomes 0, and a plan is marked
                        // popular or profitable only when the flag equals 1.
                        coinsPricesNetwork.prices?.mapNotNull { coinsPriceNetwork ->
                            val skuDetails = inAppDetails[coinsPriceNetwork.androidId] // Ключ - android.productId
                            if (skuDetails != null) {
                                add(
                                    CoinsPaymentDataItem(
                                        coinsPriceNetwork.planId ?: 0,
                                        coinsPriceNetwork.androidId ?: "",
                                        coinsPriceNetwork.title ?: "",
                                        coinsPriceNetwork.textDescription ?: "",
                                        coinsPriceNetwork.mostPopular == 1,
                                        coinsPriceNetwork.mostProfitable == 1,
                                        skuDetails.priceValue, // Локальная цена в валюте страны покупателя
                                        skuDetails.currencyCode, // Код валюты
                                        skuDetails.price, // Цена в нативном формате
                                    )
                                )
                            } else {
                                null
                            }
                        }
                    }
                )
            }
            emit(mapToApiResultCoinsPaymentData)
        } else {
            // Both a failed call and a response whose isSuccess flag is not true arrive here. The
            // mapper supplies an empty native price list for whatever mapToApiResult treats as a
            // success.
            val error2native = mapToApiResult(networkCoinsPriceDataAdapterResult) {
                CoinsPaymentData.Native(emptyList())
            }
            emit(error2native)
        }
    }
}
