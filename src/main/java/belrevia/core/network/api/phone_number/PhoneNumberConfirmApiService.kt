/*
 * Declares Retrofit calls for phone verification, each posting form-encoded fields to the root
 * path. The "service" and "task" fields default to fixed values that pick the operation, so
 * callers supply only the country code, number and, when checking, the code. Replies arrive as
 * RxJava Observables.
 */
package belrevia.core.network.api.phone_number

import belrevia.core.network.api.phone_number.models.SendCodeNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@SuppressWarnings("kotlin:S6517")
interface PhoneNumberConfirmApiService {


    /**
     * The defaulted service and task come first, so callers must pass countryCode and number as
     * named arguments.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSendCode(
        @Field("service") service: String = "PhoneVerify",
        @Field("task") task: String = "SendCode",
        @Field("country_code") countryCode: String,
        @Field("number") number: String
    ): Observable<SendCodeNetwork>

    companion object

    /**
     * Sends the same fields as taskSendCode plus the entered code, and the reply carries only a
     * status.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskCheckCode(
        @Field("service") service: String = "PhoneVerify",
        @Field("task") task: String = "CheckCode",
        @Field("country_code") countryCode: String,
        @Field("number") number: String,
        @Field("code") code:String
    ): Observable<StatusResponseNetwork>
}
