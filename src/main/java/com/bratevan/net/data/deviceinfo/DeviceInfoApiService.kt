package com.bratevan.net.data.deviceinfo

import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field

/**
 * Tells the server about the device the member uses; the app language and device id go with
 * every request anyway.
 */
interface DeviceInfoApiService {

    @FormUrlEncoded
    @POST("/")
    fun taskUpdateMobileClientInfo(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "UpdateMobileClientInfo",
        @FieldMap deviceInfo: Map<String, String>
    ): Single<StatusResponseNetwork>
}
