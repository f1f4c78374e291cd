/*
 * Declares Retrofit calls for the subscription service. Every call is a form-encoded POST to the
 * root path. The service and task form fields default to fixed values and select the operation, so
 * callers normally pass no arguments.
 */
package belrevia.core.network.api.bounce

import belrevia.core.network.api.bounce.models.GetPlansNetwork
import belrevia.core.network.api.bounce.models.SubscriptionNetwork
import belrevia.core.network.api.common.NetworkBase
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BounceApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun getSubscription(
        @Field("service") service: String = "Bounce",
        @Field("task") task: String = "GetSubscription",
    ): Result<SubscriptionNetwork>

    /**
     * The reply is decoded only into the shared NetworkBase fields.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun cancelSubscription(
        @Field("service") service: String = "Bounce",
        @Field("task") task: String = "CancelSubscription",
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun getPlans(
        @Field("service") service: String = "Bounce",
        @Field("task") task: String = "GetPlans",
    ): Result<GetPlansNetwork>

    companion object
}
