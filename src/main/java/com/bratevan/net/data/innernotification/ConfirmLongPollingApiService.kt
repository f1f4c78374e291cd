package com.bratevan.net.data.innernotification

import belrevia.core.utils.rest.NetworkBase
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Tells the server a long-polling item arrived, so it is not sent again.
 */
interface ConfirmLongPollingApiService {
    @FormUrlEncoded
    @POST("/")
    fun fetchNotificationsById(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "ConfirmLongPolling",
        @Field("id") id: Int
    ): Single<NetworkBase>
}
