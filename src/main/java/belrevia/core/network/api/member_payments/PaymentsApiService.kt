/*
 * Declares suspend Retrofit form POSTs to "./" for the MemberPayments purchase flow: reading
 * subscription or balance price lists, creating a transaction for a chosen plan, and confirming it
 * with signed data. Defaults for service, task and the mode fields are inline literals rather than
 * constants. Every call returns a Result around its parsed model.
 */
package belrevia.core.network.api.member_payments

import belrevia.core.network.api.member_payments.models.AbonementPricesNetwork
import belrevia.core.network.api.member_payments.models.CoinsPricesNetwork
import belrevia.core.network.api.member_payments.models.ConfirmTransactionAndroidNetwork
import belrevia.core.network.api.member_payments.models.CreateTransactionNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentsApiService {

    /**
     * Posts the same task as MemberPaymentsApiService.confirmTransaction, but prepare_id is typed
     * Int here instead of String; either way it is sent as form text.
     */
    @FormUrlEncoded
    @POST("./")
    suspend fun confirmTransactionAndroid(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "ConfirmTransactionAndroid",
        @Field("prepare_id") prepareId: Int,
        @Field("signed_data") signedData: String,
        @Field("signature") signature: String
    ): Result<ConfirmTransactionAndroidNetwork>

    /**
     * This call and createAbonementTransaction post the same task and differ only in the pay_for
     * default, "balance" versus "abonement".
     */
    @FormUrlEncoded
    @POST("./")
    suspend fun createBalanceTransaction(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "CreateTransaction",
        @Field("plan_id") planId: Int,
        @Field("pay_for") payFor: String = "balance"
    ): Result<CreateTransactionNetwork>

    @FormUrlEncoded
    @POST("./")
    suspend fun createAbonementTransaction(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "CreateTransaction",
        @Field("plan_id") planId: Int,
        @Field("pay_for") payFor: String = "abonement"
    ): Result<CreateTransactionNetwork>

    @FormUrlEncoded
    @POST("./")
    suspend fun getAbonementPrices(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetAbonementPrices",
        @Field("payment_method") paymentMethod: String? = "android"
    ): Result<AbonementPricesNetwork>

    @FormUrlEncoded
    @POST("./")
    suspend fun getBalancePrices(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetBalancePrices",
        @Field("payment_method") paymentMethod: String? = "android"
    ): Result<CoinsPricesNetwork>
}
