/*
 * Retrofit form-encoded POSTs to the root path, where the service and task fields name the
 * operation. Gson maps each reply into the classes below.
 */
package com.bratevan.net.data.main.complain

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Complaints about a member: the reasons offered, and sending one. email is left out of the form
 * when null.
 */
interface UserComplaintApiService {

    /**
     * The default service and task arguments pick the operation, so callers pass only the data.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskGetComplaintTypes(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetComplaintTypes"
    ): Observable<ComplaintTypesNetwork>

    /**
     * member_id carries the reported member's id.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSendComplaint(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SendComplaint",
        @Field("member_id") userId: Int,
        @Field("complaint_id") complaintId: Int,
        @Field("phone_code") phoneCode: String,
        @Field("phone_number") phoneNumber: String,
        @Field("email") email: String?,
        @Field("message") message: String
    ): Observable<StatusResponseNetwork>

    /**
     * Extends StatusResponseNetwork, so the reply keeps its status fields beside the list; the
     * list is null when the reply has none.
     */
    class ComplaintTypesNetwork : StatusResponseNetwork() {
        @SerializedName("complaint_types")
        val complaintTypes: List<ComplaintTypeNetwork>? = null
    }

    /**
     * Both fields are nullable because Gson leaves a missing key null; UserComplainDataSource
     * drops such entries.
     */
    class ComplaintTypeNetwork {
        @SerializedName("id")
        val id: Int? = null

        @SerializedName("title")
        val title: String? = null
    }
}
