/*
 * Fetches subscription plans from the payments backend and runs the purchase of one through the
 * store billing client. Both public methods return cold flows that emit Loading first and then one
 * result, or end by throwing. getAbonementPrices picks a native plan list enriched with store
 * prices, or a web payment fallback when the server lists no prices. buyAbonement needs a fixed
 * order of steps: prepare a server transaction, launch the store purchase, then confirm with the
 * server. The prepareId from the first step is passed to the store purchase, the confirmation and
 * the purchase event.
 */
package belrevia.feature.get_abonement.impl.data

import android.os.ParcelFormatException

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapResult
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.parseDate
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.api.domain.GetAbonementRepository
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentDataItem
import belrevia.feature.get_abonement.api.domain.models.BuyAbonementConfirmTransactionData
import belrevia.feature.get_abonement.api.domain.models.BuyAbonementPrepareTransactionData
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.json.JSONObject

class GetAbonementRepositoryImpl(
    private val paymentsApiService: PaymentsApiService,
    private val belreviaBilling: BelreviaBilling,
    private val myProfileDataSource: MyProfileDataSource,
    private val eventTrackerDataSource: EventTrackerDataSource,
    private val debugLoggerDataSource: DebugLoggerDataSource,
    private val dispatchersProvider: DispatchersProvider,
) : GetAbonementRepository {

    /**
     * Turns the billing client's list of details into a map keyed by sku, paired with the result
     * code. A null list gives an empty map, and a repeated sku keeps its last entry. For example,
     * details for "a" and "b" become {"a": …, "b": …}.
     */
    private fun getSubsSkuDetails(
        skuList: List<String>
    ): Flow<Pair<BelreviaBilling.BillingResultCode, Map<String, BelreviaBilling.BillingSubsSkuDetails>>> {
        return belreviaBilling.getSubsDetails(skuList).map {
            it.first to mutableMapOf<String, BelreviaBilling.BillingSubsSkuDetails>().apply {
                it.second?.forEach {
                    set(it.sku, it)
                }
            }.toMap()
        }
    }

    /**
     * Emits Loading, then exactly one of the following: the mapped backend failure, a Web
     * fallback, a Native list, or a ServiceError.
     */
    override suspend fun getAbonementPrices(): Flow<ApiResult<AbonementPaymentData>> = flow {
        emit(ApiResult.Loading)

        val response = paymentsApiService.getAbonementPrices()

        val apiResult = response.getOrNull()

        // A transport failure, an empty body or a false server flag all go through mapResult, with
        // an empty Native list as the mapping.
        if(!response.isSuccess || apiResult==null || !apiResult.isSuccess){
            emit(
                response.mapResult {
                    AbonementPaymentData.Native(listOf())
                }
            )
        } else {
            // With no prices, the Web variant needs both message and payUrl. If either is null,
            // the elvis branch emits a ServiceError with empty texts and ends the flow before the
            // Success is emitted.
            if( apiResult.prices.isNullOrEmpty()){
                emit(
                    ApiResult.Success(
                        AbonementPaymentData.Web(
                            message = apiResult.message ?: return@flow emit(ApiResult.ServiceError(title = "", message = "")),
                            url = apiResult.payUrl ?: return@flow emit(ApiResult.ServiceError(title = "", message = "")),
                        )
                    )
                )
            } else {
                // Only the first emission of the billing flow is used. The `!!` means a price
                // without androidId throws out of the flow instead of being skipped.
                val q = getSubsSkuDetails(
                    skuList = apiResult.prices!!.map {
                        it.androidId!!
                    }
                ).first()
                // Items keep the server's order. A missing planId becomes 0, and a missing
                // androidId or title becomes an empty string.
                if( q.first is BelreviaBilling.BillingResultCode.Success ){
                    emit(
                        response.mapResult {
                            AbonementPaymentData.Native(
                                buildList {
                                    // items without billing details are skipped
                                    it.prices?.forEach { item ->
                                        q.second[item.androidId]?.let { details ->
                                            add(
                                                AbonementPaymentDataItem(
                                                    planId = item.planId ?: 0,
                                                    productId = item.androidId ?: "",
                                                    title = item.title ?: "",
                                                    mostPopular = item.isMostPopular,
                                                    mostProfitable = item.isMostProfitable,
                                                    price = details.price,
                                                    priceValue = details.priceValue,
                                                    currencyCode = details.currencyCode,
                                                    pricePerMonth = details.pricePerMonth,
                                                    basePricePerMonth = details.basePricePerMonth,
                                                )
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    )
                } else {
                    // A billing failure becomes a ServiceError whose message is the result code's
                    // toString.
                    emit(ApiResult.ServiceError(title = "", message = q.first.toString()))
                }
            }
        }
    }


    override suspend fun buyAbonement(
        item: AbonementPaymentDataItem
    ): Flow<ApiResult<BuyAbonementConfirmTransactionData>> = flow {
        emit(ApiResult.Loading)

        val prepareAbonementTransactionResponse = paymentsApiService.createAbonementTransaction(
            planId = item.planId,
        ).mapResult {
            // When prepareId is null, a log is sent on a separate IO scope that the flow does not
            // wait for. The let then throws ParcelFormatException, so that no Success value is
            // built.
            BuyAbonementPrepareTransactionData(
                prepareId = it.prepareId ?: CoroutineScope(dispatchersProvider.io).launch{
                    debugLoggerDataSource.sendLog("CreateAbonementTransaction(planId=${item.planId}, prepareId is null", "buyAbonement").collect()
                }.let{
                    throw ParcelFormatException("prepareId is null")
                }
            )
        }

        // The failure is rebuilt with the same title and message, because the result type differs
        // from the one this flow emits. Any other non-success state, including Loading, becomes
        // "Unknown error".
        if(prepareAbonementTransactionResponse !is ApiResult.Success<BuyAbonementPrepareTransactionData>){
            emit(
                when(prepareAbonementTransactionResponse){
                    is ApiResult.NetworkError -> ApiResult.NetworkError(prepareAbonementTransactionResponse.message)
                    is ApiResult.ServiceError -> ApiResult.ServiceError(title = prepareAbonementTransactionResponse.title, message = prepareAbonementTransactionResponse.message)
                    else -> ApiResult.ServiceError(title = "Unknown error", message = "Unknown error")
                }
            )
            return@flow
        }

        // The string form goes to the billing client and the event log. The confirmation call
        // further down gets the raw value.
        val prepareId = prepareAbonementTransactionResponse.data.prepareId.toString()

        // The user's profile id is handed to the store together with prepareId, and both travel
        // with the purchase.
        val result = belreviaBilling.startBuySubscription(
            sku = item.productId,
            userId = myProfileDataSource.myProfile.id.toString(),
            prepareId = prepareId
        )

        // Only a Success code continues. Its message becomes the error title.
        if( result.first != BelreviaBilling.BillingResultCode.Success){
            emit(
                ApiResult.ServiceError(
                    title = result.first.message,
                    message = ""
                )
            )
            return@flow
        }

        // A Success code is taken to carry a purchase. If it does not, this throws.
        val purchase = result.second!!

        // проверка
        run {
            // Reads the purchase's raw JSON. If the payload or either account-related field is
            // absent or empty, a diagnostic log is fired without waiting, and the purchase still
            // continues to confirmation.
            val jsonObject = JSONObject(purchase.originalJson)

            val _developerPayload = jsonObject.optString("developerPayload", "")
            val _obfuscatedExternalAccountId = jsonObject.optString("obfuscatedExternalAccountId", "")
            val _obfuscatedExternalProfileId = jsonObject.optString("obfuscatedExternalProfileId", "")

            if( _developerPayload.isEmpty() || _obfuscatedExternalAccountId.isEmpty() || _obfuscatedExternalProfileId.isEmpty()){
                CoroutineScope(dispatchersProvider.io).launch{
                    debugLoggerDataSource.sendLog("BillingResultCode.Success developerPayload=$_developerPayload externalAccountId=$_obfuscatedExternalAccountId externalProfileId$_obfuscatedExternalProfileId", "buyAbonement")
                }
            }
        }

        // The server checks the purchase using the unchanged original JSON and the store
        // signature.
        val apiResult = paymentsApiService.confirmTransactionAndroid(
            prepareId = prepareAbonementTransactionResponse.data.prepareId,
            signedData = purchase.originalJson,
            signature = purchase.signature,
        ).mapResult {
            // The purchase event is logged inside the mapping lambda, before the status is built.
            // It passes the price, product id, order id, currency and prepareId.
            eventTrackerDataSource.logPurchaseRefund(
                item.priceValue.toString(),
                "abonement",
                item.productId,
                purchase.orderId,
                item.currencyCode,
                prepareId,
            )

            // "paid_open" maps to PaidOpen and "free_open" maps to Free. Any other status, null
            // included, maps to PaidClose.
            BuyAbonementConfirmTransactionData(
                abonementStatus = when(it.transactionData?.status){
                    "paid_open" -> SubscriptionsOption.PaidOpen
                    "free_open" -> SubscriptionsOption.Free
                    else -> SubscriptionsOption.PaidClose
                },
                abonementPaidTill = it.transactionData?.date?.parseDate("yyyy-MM-dd") ?: 0
            )
        }
        // The mapped confirmation result is the flow's last emission.
        emit(apiResult)
    }
}
