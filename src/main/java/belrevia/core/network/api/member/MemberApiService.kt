/*
 * Declares the member calls of the network API as Retrofit suspend functions. Each call is a
 * form-encoded POST to the root path, and the server picks the operation from the "service" and
 * "task" fields, which default to "Member" and a task name specific to that call. Each reply comes
 * back wrapped in a Result, typed as NetworkBase or one of its subclasses.
 */
package belrevia.core.network.api.member

import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.member.models.AuthNetwork
import belrevia.core.network.api.member.models.CheckForUpdateAlertNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberApiService {

    /**
     * Callers supply only the log text and the reason; passing a different service or task would
     * send the same fields to another server operation.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveDebug(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SaveDebug",
        @Field("debug_log") debugLog: String,
        @Field("reason") reason: String
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveGuestMobileClientInfo(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SaveGuestMobileClientInfo",
        @Field("device_id") deviceId: String? = null,
        @Field("cell_operator") cellOperator: String? = null,
        @Field("device_manufacturer") deviceManufacturer: String? = null,
        @Field("device_model_id") deviceModelId: String? = null,
        @Field("device_type") deviceType: String? = null,
        @Field("device_str") deviceStr: String? = null,
        @Field("connection_type") connectionType: String? = null,
        @Field("advertising_id") advertisingId: String? = null,
        @Field("bssid") bssid: String? = null,
        @Field("time_zone") timeZone: Int? = null
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskSaveGuestDeviceHash(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SaveGuestDeviceHash",
        @Field("device_hash") deviceHash: String,
        @Field("platform") platform: String = "firebase"
    ): Result<NetworkBase>

    /**
     * agreeOn has no default, so each caller must pass it explicitly; when it is null, the field
     * is left out of the request.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskAuthByAuthHash(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "Auth",
        @Field("secure_auth_hash") secureAuthHash: String,
        @Field("agree_on") agreeOn: Int?
    ): Result<AuthNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskCheckForUpdateAlert(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "CheckForUpdateAlert"
    ): Result<CheckForUpdateAlertNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskConfirmAppUpdateAlert(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "ConfirmAppUpdateAlert",
        @Field("custom_event") customEvent: String
    ): Result<NetworkBase>

    companion object {
    }
}
