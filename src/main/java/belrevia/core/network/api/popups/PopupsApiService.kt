/*
 * Declares a form-encoded Retrofit POST to the root path that reports a popup log entry,
 * identified by logId, as delivered, and returns Result<NetworkBase>.
 */
package belrevia.core.network.api.popups

import belrevia.core.network.api.common.NetworkBase
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PopupsApiService {
    @POST("/")
    @FormUrlEncoded
    suspend fun taskPopupDelivered(
        @Field("service") service: String = "Popups",
        @Field("task") task: String = "PopupDelivered",
        @Field("log_id") logId: Long,
    ): Result<NetworkBase>

    companion object
}
