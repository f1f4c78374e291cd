/*
 * Retrofit form POST for the polls a member has voted in, fetched page by page.
 */
package belrevia.core.network.api.polls

import belrevia.core.network.api.polls.models.MemberVotedPollsNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PollsApiService {

    /**
     * userId is sent under the key member_id.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getUserVotedPolls(
        @Field("service") service: String = "Polls",
        @Field("task") task: String = "GetMemberVotedPolls",
        @Field("member_id") userId: Int,
        @Field("limit") limit: Int,
        @Field("offset") offset: Int,
    ): Result<MemberVotedPollsNetwork>
}
