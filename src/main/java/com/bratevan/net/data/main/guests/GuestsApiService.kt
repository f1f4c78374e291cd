/*
 * Declares the Retrofit endpoints for guests, where both calls are form-encoded POSTs to the root
 * path, told apart only by the service and task fields, and each returns an RxJava Observable.
 */
package com.bratevan.net.data.main.guests

import com.bratevan.net.models.network.main.guests.GuestsNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GuestsApiService {

    /**
     * Requests one page of guests, with type carrying the filter string and item_per_page the page
     * size.
     */
    @POST("/")
    @FormUrlEncoded
    fun taskGetListGuests(
        @Field("service") service: String = "MyGuests",
        @Field("task") task: String = "GetListGuests",
        @Field("type") type: String,
        @Field("item_per_page") itemPerPage: Int,
        @Field("page") page: Int
    ): Observable<GuestsNetwork>

    @POST("/")
    @FormUrlEncoded
    fun taskMarkVisitsAsViewed(
        @Field("service") service: String = "MyGuests",
        @Field("task") task: String = "MarkVisitsAsViewed"
    ): Observable<StatusResponseNetwork>

    companion object
}
