/*
 * Declares Retrofit form posts to the base path for the chat list, each choosing the server
 * operation through its service and task fields. Callers usually pass only the dialog-specific
 * fields and let the defaults fill in the rest.
 */
package belrevia.core.network.api

import belrevia.core.network.api.domain.models.chat_list.DialogListNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChatListApiService  {

    /**
     * Deleting a dialog is sent as a contact status switch for the given username, with default
     * action and change type fields.
     */
    @POST("/")
    @FormUrlEncoded
    fun taskDeleteDialog(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("username") username: String,
        @Field("action") action: String = "add",
        @Field("change_type") changeType: String = "delete",
    ): Observable<StatusResponseNetwork>

    @POST("/")
    @FormUrlEncoded
    fun taskMarkAllMessagesAsRead(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "MarkAllMessagesAsRead",
    ): Observable<StatusResponseNetwork>

    /**
     * Page and item_per_page set the paging of the dialog list.
     */
    @POST("/")
    @FormUrlEncoded
    fun taskGetDialogList(
        @Field("service") service: String = "Contacts",
        @Field("task") task: String = "GetListContacts",
        @Field("type") type: String,
        @Field("unread") unread: Int,
        @Field("page") page: Int,
        @Field("item_per_page") perPage: Int
    ): Observable<DialogListNetwork>


    companion object {

    }

}
