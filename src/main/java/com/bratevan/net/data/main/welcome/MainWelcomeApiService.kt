/*
 * Declares two form POSTs to the root path for the "Messages" service. One fetches a random
 * welcome message, and the other saves a message by its ID along with an agree flag. Each returns
 * one result through an RxJava Single.
 */
package com.bratevan.net.data.main.welcome

import com.bratevan.net.models.network.main.welcome.GetRandomWelcomeMessageNetwork

import belrevia.core.utils.rest.NetworkBase

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MainWelcomeApiService {

    @FormUrlEncoded
    @POST("/")
    fun saveWelcomeMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "SaveWelcomeMessage",
        @Field("message_agree") messageAgree: Int = 0,
        @Field("message_id") messageId: Int
    ): Single<NetworkBase>

    @FormUrlEncoded
    @POST("/")
    fun getRandomWelcomeMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "GetRandomWelcomeMessage",
        @Field("exclude_message_id") excludeMessageId: Int
    ): Single<GetRandomWelcomeMessageNetwork>

    companion object
}
