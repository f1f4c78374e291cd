/*
 * Retrofit service that posts the Contacts GetListContacts task with type favorites to the root
 * path; every argument has a default, and returning Result from a suspend method needs a call
 * adapter such as ResultCallAdapterFactory.
 */
package belrevia.core.network.api.favoritememberswidget

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FavoriteMembersWidgetApiService {

    /**
     * The member's favorite contacts, newest first.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getWidgetMembers(
        @Field("service") service: String = "Contacts",
        @Field("task") task: String = "GetListContacts",
        @Field("type") type: String = "favorites",
    ): Result<WidgetSearchResultNetwork>
}
