/*
 * Declares a Retrofit call that posts form-encoded fields to the root path to fetch members
 * similar to a given username.
 */
package belrevia.core.network.api.similar_members

import belrevia.core.network.api.similar_members.models.SimilarUsersResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SimilarMembersApiService {

    /**
     * service and task have fixed default values, so Kotlin callers pass only username and limit.
     * The empty companion gives extension functions a receiver.
     */
    @POST("/")
    @FormUrlEncoded
    suspend fun taskGetSimilarMembers(
        @Field("service") service: String = "SimilarMembers",
        @Field("task") task: String = "GetSimilarMembers",
        @Field("username") username: String,
        @Field("limit") limit: Int,
    ): Result<SimilarUsersResponse>

    companion object
}
