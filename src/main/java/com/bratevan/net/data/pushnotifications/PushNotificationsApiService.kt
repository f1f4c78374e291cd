package com.bratevan.net.data.pushnotifications

import com.bratevan.net.models.network.pushnotifications.SendPushNotificationsTokenNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The push token of the device, so the server can send pushes to the signed-in member.
 */
interface PushNotificationsApiService {
    @FormUrlEncoded
    @POST("/")
    fun taskSaveDeviceHash(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveDeviceHash",
        @Field("device_hash") token: String,
        @Field("platform") platform: String
    ): Single<SendPushNotificationsTokenNetwork>
}
