package belrevia.core.network.api.newmemberswidget

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NewMembersWidgetApiService {

    /**
     * New members matching the member's search criteria. hasPhoto is 2 for "with photo only" and
     * isOnlineInMinutes is 1 for "online only".
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun searchNewMembers(
        @Field("service") service: String = "Search",
        @Field("task") task: String = "GetSearchResult",
        @Field("age_from") ageFrom: Int?,
        @Field("age_to") ageTo: Int?,
        @Field("height_from") heightFrom: Int?,
        @Field("look_photo") hasPhoto: Int,
        @Field("look_online") isOnlineInMinutes: Int,
    ): Result<WidgetSearchResultNetwork>
}
