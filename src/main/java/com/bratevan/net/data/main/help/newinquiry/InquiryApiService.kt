/*
 * Retrofit interface for the support-inquiry requests. Both calls post a URL-encoded form to the
 * root path, and the service and task fields, which default to User and the task name, tell the
 * server which action to run. The first call fetches data for the inquiry form. The second submits
 * the filled form and gets back a status.
 */
package com.bratevan.net.data.main.help.newinquiry

import com.bratevan.net.models.network.main.help.newinquire.PrepareMsgToSupportDataNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InquiryApiService {
    @FormUrlEncoded
    @POST("/")
    fun taskPrepareMsgToSupport(
        @Field("service")
        service: String = "User",
        @Field("task")
        task: String = "PrepareMsgToSupport"
    ): Observable<PrepareMsgToSupportDataNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskSendMsgToSupport(
        @Field("service")
        service: String = "User",
        @Field("task")
        task: String = "SendMsgToSupport",
        @Field("subject_id")
        subjectId: Int,
        @Field("phone_code")
        phoneCode: String,
        @Field("phone_number")
        phoneNumber: String,
        @Field("email")
        email: String?,
        @Field("message")
        message: String
    ): Observable<StatusResponseNetwork>

    companion object
}
