/*
 * Declares Retrofit calls for chat against one endpoint, a POST to the root path, where a
 * "service" and "task" pair given as default arguments picks the operation, so callers usually
 * pass only ids and content. Form-encoded calls put every value in the request body. The two
 * multipart uploads move service, task and ids into the query string and send the file as a single
 * part. Plain calls return Observable streams; the uploads return Single.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.CommonInterestsNetwork
import com.bratevan.net.models.network.main.chat.DeleteMessageResultNetwork
import com.bratevan.net.models.network.main.chat.EditMessageResultNetwork
import com.bratevan.net.models.network.main.chat.GetMessagesResultNetwork
import com.bratevan.net.models.network.main.chat.HintSuggestedNetwork
import com.bratevan.net.models.network.main.chat.MarkMessagesAsReadResultNetwork
import com.bratevan.net.models.network.main.chat.ReceivingStatusResultNetwork
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatApiService {

    /**
     * Unlike the other form calls, this one targets the "User" service rather than "Messages", and
     * sends the id as "member_id".
     */
    @FormUrlEncoded
    @POST("/")
    fun taskGetCommonInterests(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetCommonInterests",
        @Field("member_id") userId: Int
    ): Observable<CommonInterestsNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskGetHintSuggested(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "GetHintSuggested",
        @Field("contact_member_id") userId: Int
    ): Observable<HintSuggestedNetwork>

    /**
     * Start and stop typing share the same shape and differ only in the task name; both return a
     * bare status response.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskStartTypingMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "StartTypingMessage",
        @Field("contact_member_id") contactMemberId: Int
    ): Observable<StatusResponseNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskStopTypingMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "StopTypingMessage",
        @Field("contact_member_id") contactMemberId: Int
    ): Observable<StatusResponseNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskMarkMessagesAsRead(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "MarkMessagesAsRead",
        @Field("contact_member_id") contactMemberId: Int
    ): Observable<MarkMessagesAsReadResultNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskGetMessages(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "GetMessages",
        @Field("contact_member_id") contactMemberId: Int,
        @Field("last_message_id") lastMessageId: Int? = null,
        @Field("limit") limit: Int
    ): Observable<GetMessagesResultNetwork>

    /**
     * Both text and suggestedId default to null and are then left out of the body, so a call can
     * send free text, a suggested id, or both.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSendMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "SendMessage",
        @Field("recipient_id") recipientId: Int,
        @Field("text") text: String? = null,
        @Field("suggested_id") suggestedId: Int? = null
    ): Observable<SendMessageResultNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskDeleteMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "DeleteMessage",
        @Field("message_id") messageId: Int
    ): Observable<DeleteMessageResultNetwork>

    @FormUrlEncoded
    @POST("/")
    fun taskEditMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "EditMessage",
        @Field("message_id") messageId: Int,
        @Field("text") text: String?
    ): Observable<EditMessageResultNetwork>

    /**
     * Goes to the "MessagesImages" service and sends the receiving status as a plain integer keyed
     * by the sender id.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSetReceivingStatus(
        @Field("service") service: String = "MessagesImages",
        @Field("task") task: String = "SetReceivingStatus",
        @Field("sender_id") senderId: Int,
        @Field("receiving_status") receivingStatus: Int
    ): Observable<ReceivingStatusResultNetwork>

    /**
     * The part name embeds escaped quotes so the Content-Disposition header reads name="image";
     * filename="android_image", giving the server a file name; message_type "image_media" marks
     * the SendMessage task as a media upload.
     */
    @Multipart
    @POST("/")
    fun taskSendImageMessage(
        @Query("service") service: String = "Messages",
        @Query("task") task: String = "SendMessage",
        @Query("recipient_id") recipientId: Int,
        @Query("message_type") messageType: String = "image_media",
        @Part("image\"; filename=\"android_image\"") uploadRequestBody: UploadRequestBody
    ): Single<SendMessageResultNetwork>

    /**
     * Same request as the image upload except for message_type "voice_media" and a part named
     * "voice" with file name "android_voice".
     */
    @Multipart
    @POST("/")
    fun taskSendVoiceMessage(
        @Query("service") service: String = "Messages",
        @Query("task") task: String = "SendMessage",
        @Query("recipient_id") recipientId: Int,
        @Query("message_type") messageType: String = "voice_media",
        @Part("voice\"; filename=\"android_voice\"") uploadRequestBody: UploadRequestBody
    ): Single<SendMessageResultNetwork>

    companion object
}
