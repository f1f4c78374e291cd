/*
 * Declares the Retrofit calls that spend coins. Each one sends a form-encoded POST to the server
 * root, where the service and task fields pick the operation and any extra fields carry its
 * arguments. Defaults on service and task mean callers normally supply only the extra fields. Each
 * call suspends and yields a Result wrapping the parsed model, which is NetworkBase when no extra
 * data is read.
 */
package belrevia.core.network.api.member_spend_coins

import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.member_spend_coins.models.LikeBackResponse
import belrevia.core.network.api.member_spend_coins.models.LikesGameResponse
import belrevia.core.network.api.member_spend_coins.models.PayPerSpinNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberSpendCoinsApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun payLikesGame(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "PayLikesGame"
    ): Result<LikesGameResponse>

    /**
     * Because service and task come first and have defaults, bouncePlanId and subscribe must be
     * passed as named arguments.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun payBounce(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "PayBounce",
        @Field("bounce_plan_id") bouncePlanId: Int,
        @Field("subscribe") subscribe: Int
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun payPerSpin(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "PayPerSpin"
    ): Result<PayPerSpinNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun payLikeBack(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "PayLikeBack"
    ): Result<LikeBackResponse>

    @FormUrlEncoded
    @POST("/")
    suspend fun payLikesList(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "PayLikesList"
    ): Result<NetworkBase>

    /**
     * memberId is sent as contact_member_id; pass it by name for the same reason as in payBounce.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun payChat(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "PayChat",
        @Field("contact_member_id") memberId: Int
    ): Result<NetworkBase>

    companion object
}
