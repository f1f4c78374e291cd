/*
 * Declares Retrofit form posts to the base path for the member's settings: reading them, sending a
 * verification email and saving changes. Each call selects its server operation through default
 * service and task fields and returns an Observable of the decoded response.
 */
package belrevia.core.network.api

import belrevia.core.network.api.domain.models.settings.GetMySettingsResultNetwork
import belrevia.core.network.api.domain.models.settings.SendVerificationEmailResultNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SettingsApiService {

    @FormUrlEncoded
    @POST("/")
    fun taskGetMySettings(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "GetMySettings",
    ): Observable<GetMySettingsResultNetwork>

    /**
     * Type may be null, and Retrofit leaves a null field out of the form body.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSendVerificationEmail(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SendVerificationEmail",
        @Field("type") type: String?,
    ): Observable<SendVerificationEmailResultNetwork>

    /**
     * Each map entry becomes its own form field with an integer value, so the caller decides which
     * settings are sent.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSaveSettings(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveSettings",
        @FieldMap params: Map<String, Int>
    ): Observable<StatusResponseNetwork>

    companion object {

    }
}
