/*
 * Declares RxJava Retrofit form POSTs for three tasks of the "MemberPayments" service: confirming
 * a purchase with its signed data and signature, reading the current subscription, and cancelling
 * it. Each call sends service and task form fields whose defaults come from the companion
 * constants. Each returns an Observable that emits the parsed response.
 */
package belrevia.core.network.api.member_payments

import belrevia.core.network.api.member_payments.models.ConfirmTransactionNetwork
import belrevia.core.network.api.member_payments.models.CurrentSubscriptionNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberPaymentsApiService {

    companion object {
        /**
         * Unlike "./", the path "/" resolves against the host root, so any path segments in the
         * base URL are dropped.
         */
        private const val BASE_URL = "/"
        private const val SERVICE = "MemberPayments"
        private const val TASK_CONFIRM_TRANSACTION = "ConfirmTransactionAndroid"
        private const val TASK_GET_CURRENT_SUBSCRIPTION = "GetCurrentSubscriptionAndroid"
        private const val TASK_CANCEL_CURRENT_SUBSCRIPTION = "CancelCurrentSubscriptionAndroid"
    }

    @FormUrlEncoded
    @POST(BASE_URL)
    fun confirmTransaction(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = TASK_CONFIRM_TRANSACTION,
        @Field("prepare_id") prepareId: String,
        @Field("signed_data") signedData: String,
        @Field("signature") signature: String
    ): Observable<ConfirmTransactionNetwork>

    @FormUrlEncoded
    @POST(BASE_URL)
    fun getCurrentSubscription(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = TASK_GET_CURRENT_SUBSCRIPTION,
    ): Observable<CurrentSubscriptionNetwork>

    @FormUrlEncoded
    @POST(BASE_URL)
    fun cancelCurrentSubscription(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = TASK_CANCEL_CURRENT_SUBSCRIPTION,
    ): Observable<StatusResponseNetwork>
}
