/*
 * Declares two Retrofit form posts for popups, each returning a Single. One fetches a popup, and
 * the other reports by log id that a popup was delivered.
 */
package belrevia.core.network.api

import belrevia.core.network.impl.models.PopupDataNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PopupsApiService {

    @POST("/")
    @FormUrlEncoded
    fun taskGetPopup(
        @Field("service") service: String = "Popups",
        @Field("task") task: String = "GetPopup",
    ): Single<PopupDataNetwork>

    /**
     * Only the log id must be supplied, and the default service and task fields select the
     * delivery report.
     */
    @POST("/")
    @FormUrlEncoded
    fun taskPopupDelivered(
        @Field("service") service: String = "Popups",
        @Field("task") task: String = "PopupDelivered",
        @Field("log_id") logId: Long,
    ): Single<StatusResponseNetwork>

}
