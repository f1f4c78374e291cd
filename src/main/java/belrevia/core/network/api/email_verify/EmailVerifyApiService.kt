/*
 * Retrofit service for e-mail verification: sendCode mails a code to the address, then checkCode
 * sends that address with the code the member typed. Both post form fields to the root path, which
 * picks the operation by service and task.
 */
package belrevia.core.network.api.email_verify

import belrevia.core.network.api.email_verify.models.EmailCodeCheckedNetwork
import belrevia.core.network.api.email_verify.models.EmailCodeSentNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Confirms the member's e-mail address with a code sent to it.
 */
interface EmailVerifyApiService {

    /**
     * Defaults fix service and task, so callers pass only email by name.
     */
    @FormUrlEncoded
    @POST("/")
    fun sendCode(
        @Field("service") service: String = "EmailVerify",
        @Field("task") task: String = "SendCode",
        @Field("email") email: String,
    ): Observable<EmailCodeSentNetwork>

    @FormUrlEncoded
    @POST("/")
    fun checkCode(
        @Field("service") service: String = "EmailVerify",
        @Field("task") task: String = "CheckCode",
        @Field("email") email: String,
        @Field("code") code: String,
    ): Observable<EmailCodeCheckedNetwork>
}
