/*
 * Declares the Rx-based Retrofit calls for the like-or-not game. Every call is a form-encoded POST
 * to the base URL root. The fixed service field and a per-method task field tell the server which
 * operation to run, so callers normally leave both at their defaults.
 */
package belrevia.core.network.api.like_or_not

import belrevia.core.network.api.like_or_not.models.game.MemberPhotosNetwork
import belrevia.core.network.api.like_or_not.models.game.RandomMemberPortionNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GameOfSympathyApiService {

    companion object {
        private const val SERVICE = "LikeOrNot"
    }

    /**
     * Callers pass only the filter values. When restMemberId is null, Retrofit leaves that field
     * out of the form. Each gayLookTarget entry is sent as an extra form field under its own key.
     */
    @FormUrlEncoded
    @POST("/")
    fun getRandomMemberPortion(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "GetVoteProfileRandom",
        @Field("geo_select") geoSelect: Int,
        @Field("gender") gender: Int,
        @Field("look_gender") lookGender: Int,
        @Field("age_from") ageFrom: Int,
        @Field("age_to") ageTo: Int,
        @Field("education") education: Int,
        @Field("no_children") noChildren: Int,
        @Field("rest_member_id") restMemberId: String?,
        @FieldMap gayLookTarget: Map<String, String>
    ): Observable<RandomMemberPortionNetwork>

    @FormUrlEncoded
    @POST("/")
    fun getVoteProfile(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "GetVoteProfile",
        @Field("member_id") userId: Int
    ): Observable<MemberPhotosNetwork>

    @FormUrlEncoded
    @POST("/")
    fun saveBackClick(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "SaveBackClick",
    ): Observable<StatusResponseNetwork>
}
