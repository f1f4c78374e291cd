/*
 * Retrofit calls for the coin tasks, each a form POST to "/" whose service and task fields have
 * defaults, so callers pass only what varies. CoreInterceptor reads the task value to choose the
 * host URL and appends the shared fields, so changing a task default also changes the host lookup.
 */
package belrevia.core.network.api.member_get_coins

import belrevia.core.network.api.member_get_coins.models.AvailableFreePaywaysNetwork
import belrevia.core.network.api.member_get_coins.models.EndRewardedVideoNetwork
import belrevia.core.network.api.member_get_coins.models.RunSpinnerNetwork
import belrevia.core.network.api.member_get_coins.models.SaveDailyRewardsNetwork
import belrevia.core.network.api.member_get_coins.models.StartRewardedVideoNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The free ways to earn coins: daily rewards, rewarded videos and the wheel of fortune.
 */
interface MemberGetCoinsApiService {

    /**
     * Has no argument of its own; the answer depends on the session token that CoreInterceptor
     * adds when one is stored.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getAvailableFreePayways(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "GetAvailableFreePayways",
    ): Result<AvailableFreePaywaysNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun startRewardedVideo(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "StartRewardedVideo",
    ): Result<StartRewardedVideoNetwork>

    /**
     * The only call with a required argument: rewardId goes out as the form field rewarded_id,
     * after service and task.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun endRewardedVideo(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "EndRewardedVideo",
        @Field("rewarded_id") rewardId: Int,
    ): Result<EndRewardedVideoNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun saveDailyRewards(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "SaveDailyRewards",
    ): Result<SaveDailyRewardsNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun runSpinner(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "RunSpinner",
    ): Result<RunSpinnerNetwork>
}
