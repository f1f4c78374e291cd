/*
 * Declares Retrofit form POSTs to the base URL for member payments, where the service and task
 * fields, given as defaults, choose the server action. Creating a transaction for a plan returns a
 * TransactionModel, and confirming one sends Android purchase data and returns a
 * ConfirmTransactionModel.
 */
package belrevia.core.utils.rest.models.inapp_billing

import belrevia.core.utils.rest.models.inapp_billing.models.ConfirmTransactionModel
import belrevia.core.utils.rest.models.my_profile.TransactionModel

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberPaymentsApiService {

    @FormUrlEncoded
    @POST("./")
    fun taskCreateTransaction(
        @Field("service")
        service: String = "MemberPayments",
        @Field("task")
        task: String = "CreateTransaction",
        @Field("plan_id")
        planId: Int?,
        @Field("pay_for")
        payFor: String?
    ): Single<TransactionModel>

    @FormUrlEncoded
    @POST("./")
    fun taskConfirmTransactionAndroid(
        @Field("service")
        service: String = "MemberPayments",
        @Field("task")
        task: String = "ConfirmTransactionAndroid",
        @Field("prepare_id")
        prepareId: Int?,
        @Field("signed_data")
        signedData: String?,
        @Field("signature")
        signature: String?
    ): Single<ConfirmTransactionModel>

    companion object
}
