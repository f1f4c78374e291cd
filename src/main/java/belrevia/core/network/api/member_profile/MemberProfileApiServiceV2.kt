/*
 * Declares the coroutine-based MemberProfile calls. Each one is a form-encoded POST to the server
 * root whose defaulted "service" and "task" fields choose the server action, while the other
 * parameters add task-specific fields. Each suspend call returns its reply wrapped in Result. The
 * reply is typed as NetworkBase for plain acknowledgements, or as a richer model for the profile
 * and counter reads.
 */
package belrevia.core.network.api.member_profile

import com.squareup.moshi.Json
import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.member_profile.models.CountersNetwork
import belrevia.core.network.api.member_profile.models.GetMyProfileNetwork
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberProfileApiServiceV2 {
    /**
     * Every call shares the same path, so overriding a defaulted "task" argument sends the request
     * to a different server action.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetMyProfile(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "GetMyProfile",
        @Field("profile_output_type") profileOutputType: String = "full"
    ): Result<GetMyProfileNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetCounters(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "GetCounters"
    ): Result<CountersNetwork>

    /**
     * The value is posted under the key "a_m", the same key taskSaveVerificationEmail uses for its
     * statPar.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveDeepClick(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveDeepClick",
        @Field("a_m") statPar: String
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSavePushClick(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SavePushClick",
        @Field("push_id") idPush: Int
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveVerificationEmail(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveVerificationEmail",
        @Field("hash") hash: String,
        @Field("a_m") statPar: String
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveDeviceHash(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveDeviceHash",
        @Field("device_hash") deviceHash: String,
        @Field("platform") platform: String
    ): Result<NetworkBase>

    /**
     * Each map entry is sent as its own form field next to "service" and "task"; an empty map
     * sends only those two.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveSettings(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveSettings",
        @FieldMap settings: Map<String, String>
    ): Result<NetworkBase>

    /**
     * Retrofit leaves a field out of the body when its value is null, so a null rating sends only
     * the review id and the status.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveReviewFeedback(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveReviewFeedback",
        @Field("review_alert_id") reviewAlertId: Int,
        @Field("status") status: ReviewStatus,
        @Field("rating") rating: Int?
    ): Result<NetworkBase>

    /**
     * Every device field defaults to null and null fields are omitted, so callers pass only what
     * they know; a call with no arguments posts just "service" and "task".
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskUpdateMobileClientInfo(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "UpdateMobileClientInfo",
        @Field("device_id") deviceId: String? = null,
        @Field("cell_operator") cellOperator: String? = null,
        @Field("device_manufacturer") deviceManufacturer: String? = null,
        @Field("device_model_id") deviceModelId: String? = null,
        @Field("device_type") deviceType: String? = null,
        @Field("connection_type") connectionType: String? = null,
        @Field("advertising_id") advertisingId: String? = null,
        @Field("bssid") bssid: String? = null,
        @Field("time_zone") timeZone: Int? = null
    ): Result<NetworkBase>

    /**
     * Unlike the other save tasks, the reply is parsed as the full profile model rather than a
     * bare NetworkBase.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveExtParams(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveExtParams",
        @Field("member_id") memberId: Int,
        @FieldMap extParams: Map<String, String>
    ): Result<GetMyProfileNetwork>

    enum class ReviewStatus {
        @Json(name = "received")
        Received,
        @Json(name = "showed")
        Showed,
        @Json(name = "done")
        Done,
        @Json(name = "later")
        Later,
        @Json(name = "declined")
        Declined
    }

    companion object
}
