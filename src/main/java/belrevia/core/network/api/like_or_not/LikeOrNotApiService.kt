/*
 * Declares the coroutine counterparts for likes. Each suspend method posts a form to the base URL
 * root with the same service value and its own task name, and returns the parsed body wrapped in
 * Kotlin's Result.
 */
package belrevia.core.network.api.like_or_not

import belrevia.core.network.api.common.NetworkBase
import belrevia.core.network.api.like_or_not.models.LikeOrDislikeNetwork
import belrevia.core.network.api.like_or_not.models.VoteProfileBackNetwork
import belrevia.core.network.api.liked_list.LikesNetwork

import kotlin.Result

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LikeOrNotApiService {

    companion object {
        private const val SERVICE = "LikeOrNot"
    }

    @FormUrlEncoded
    @POST("/")
    suspend fun taskMarkLikesAsViewed(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "MarkLikesAsViewed",
        @Field("type") type: String,
    ): Result<NetworkBase>

    /**
     * Paging is driven by the caller: page and itemPerPage go to the server exactly as given, with
     * no checks or adjustment here.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetLikesList(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "GetLikesList",
        @Field("type") type: String,
        @Field("item_per_page") itemPerPage: Int,
        @Field("page") page: Int,
    ): Result<LikesNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetVoteProfileBack(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "GetVoteProfileBack",
        @Field("member_id") memberId: Int
    ): Result<VoteProfileBackNetwork>

    /**
     * likeResult defaults to 1 and fromGame to 0, so a plain setLike(userId) call sends both of
     * those values unless the caller overrides them.
     */
    @POST("/")
    @FormUrlEncoded
    suspend fun setLike(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "SetLike",
        @Field("recipient_id") userId: Int,
        @Field("like_result") likeResult: Int = 1,
        @Field("from_game") fromGame: Int = 0,
    ): Result<LikeOrDislikeNetwork>

    /**
     * Shares the LikeOrDislikeNetwork response type with setLike, so both replies parse through
     * the same adapter.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun deleteLike(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = "DeleteLike",
        @Field("recipient_id") userId: Int,
    ): Result<LikeOrDislikeNetwork>
}
