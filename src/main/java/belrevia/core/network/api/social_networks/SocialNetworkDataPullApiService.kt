/*
 * Declares two Retrofit calls, each a form-encoded POST to the service root whose service and task
 * fields name the operation, returning the parsed profile as an RxJava Observable. Both send the
 * caller's authCode as code; only the TikTok call also sends public_key.
 */
package belrevia.core.network.api.social_networks

import belrevia.core.utils.rest.models.GoogleProfileNetwork
import belrevia.core.utils.rest.models.TikTokProfileNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SocialNetworkDataPullApiService {

    @FormUrlEncoded
    @POST("/")
    fun taskGetTikTokProfile(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "GetTikTokProfile",
        @Field("public_key") publicKey: String,
        @Field("code") authCode: String,
    ): Observable<TikTokProfileNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskGetGoogleProfile(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "GetGoogleProfile",
        @Field("code") authCode: String,
    ): Observable<GoogleProfileNetwork>

    companion object

}
