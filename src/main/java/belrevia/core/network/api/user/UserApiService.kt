/*
 * Declares suspend Retrofit calls for user tasks, each a form-encoded POST to the service root
 * whose service field defaults to User and whose task field names the operation. Every call
 * returns its parsed body wrapped in Result. Four calls share the SwitchContactStatus task and
 * differ only in their change_type and action defaults. Two nested enums supply the values for
 * enum-typed fields.
 */
package belrevia.core.network.api.user

import com.squareup.moshi.Json

import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.user.models.ProfileResponse
import belrevia.core.network.api.user.models.TranslateIntNameResponse
import belrevia.core.network.api.user.models.UnreadMessagesResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSendAppReviewEventInstantly(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SendAppReviewEventInstantly",
        @Field("trigger_event") triggerEvent: TriggerEvent,
    ): Result<NetworkBase>

    /**
     * Counterpart of taskBlockUser: identical fields except that action is remove instead of add.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskUnblockUser(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "ignore",
        @Field("action") action: String = "remove",
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskTranslateIntName(
        @Field("service") service: String = "User",
        @Field("task") task: String = "TranslateIntName",
    ): Result<TranslateIntNameResponse>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSendMessageToSupport(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SendMessageToSupport",
        @Field("message") message: String,
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetCountUnreadMessages(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetCountUnreadMessagesByMember",
        @Field("user_id") userId: Int,
    ): Result<UnreadMessagesResponse>

    /**
     * Blocking, unblocking and both favorites calls post SwitchContactStatus and differ only by
     * change_type (ignore or favorite) and action (add or remove), so overriding those defaults
     * turns one call into another.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskBlockUser(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "ignore",
        @Field("action") action: String = "add",
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetProfile(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetProfile",
        @Field("user_id") userId: Int? = null,
        @Field("user_name") userName: String? = null,
        @Field("profile_output_type") profileOutputType: ProfileOutputType = ProfileOutputType.Full,
    ): Result<ProfileResponse>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskAddToFavorites(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "favorite",
        @Field("action") action: String = "add",
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskRemoveFromFavorites(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "favorite",
        @Field("action") action: String = "remove",
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSendAppReviewMessage(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SendAppReviewMessage",
        @Field("review_alert_id") reviewAlertId: Int,
        @Field("message") message: String,
    ): Result<NetworkBase>

    enum class TriggerEvent {
        @Json(name = "received_spinner_win") ReceivedSpinnerWin,
        @Json(name = "received_slots_win") ReceivedSlotsWin,
        @Json(name = "received_daily_reward") ReceivedDailyReward,
        @Json(name = "add_favorite") AddFavorite,
        @Json(name = "received_gift") ReceivedGift,
        @Json(name = "complete_polls") CompletePolls,
        @Json(name = "mutual_sympathy_profile") MutualSympathyProfile,
        @Json(name = "mutual_sympathy_game") MutualSympathyGame
    }

    /**
     * taskGetProfile defaults to Full, so Short must be passed explicitly.
     */
    enum class ProfileOutputType {
        @Json(name = "full") Full,
        @Json(name = "short") Short
    }

    companion object
}
