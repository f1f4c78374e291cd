/*
 * Declares two Retrofit calls that form-encode a POST to the server root, pick a MemberProfile
 * task through the defaulted "service" and "task" fields, and emit the status reply as an RxJava
 * Observable.
 */
package belrevia.core.network.api.member_profile

import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberProfileApiService {
    @FormUrlEncoded
    @POST("/")
    fun taskMakeProfileOff(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "MakeProfileOff"
    ): Observable<StatusResponseNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskPrepareProfileOff(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "PrepareProfileOff"
    ): Observable<StatusResponseNetwork>

    companion object
}
