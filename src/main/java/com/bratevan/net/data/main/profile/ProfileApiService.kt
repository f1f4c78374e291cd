/*
 * Declares Retrofit calls that each POST a form to the root path. The "service" and "task" fields
 * choose the server operation, and the other fields carry its arguments. Defaults fix service and
 * task, so callers normally pass only a user name or ID. Four calls reuse the SwitchContactStatus
 * task and differ only in the pair of change_type ("ignore" or "favorite") and action ("add" or
 * "remove"). Profile and contact calls emit through an RxJava Observable, and the online status
 * check emits once through a Single.
 */
package com.bratevan.net.data.main.profile

import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.network.api.common.profile.OnlineStatusNetwork
import belrevia.core.network.api.common.profile.UserStatusNetwork

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProfileApiService {
    @FormUrlEncoded
    @POST("/")
    fun getProfile(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetProfile",
        @Field("user_name") userName: String? = null,
        @Field("profile_output_type") profileOutputType: String = "full"
    ): Observable<GetProfileNetwork>

    @FormUrlEncoded
    @POST("/")
    fun unblockUser(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "ignore",
        @Field("action") action: String = "remove"
    ): Observable<UserStatusNetwork>

    @FormUrlEncoded
    @POST("/")
    fun addToFavorites(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "favorite",
        @Field("action") action: String = "add"
    ): Observable<UserStatusNetwork>

    @FormUrlEncoded
    @POST("/")
    fun getOnlineStatus(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetOnlineStatus",
        @Field("user_id") userId: Int
    ): Single<OnlineStatusNetwork>

    @FormUrlEncoded
    @POST("/")
    fun removeFromFavorites(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "favorite",
        @Field("action") action: String = "remove"
    ): Observable<UserStatusNetwork>

    @FormUrlEncoded
    @POST("/")
    fun blockUser(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("change_type") changeType: String = "ignore",
        @Field("action") action: String = "add"
    ): Observable<UserStatusNetwork>

    companion object
}
