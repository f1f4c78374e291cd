/*
 * Maps a Gson-parsed page of chat dialogs. The response status fields come from
 * StatusResponseNetwork, with a list of dialogs and a next_page flag added on top. Each dialog
 * nests the other user's profile with photos, the last message, and unread and total message
 * counts. All properties are nullable vals initialised to null. Gson writes parsed values into
 * their fields by reflection, so a key absent from the JSON simply stays null.
 */
package belrevia.core.network.api.domain.models.chat_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.network.api.domain.models.core.GenderNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork

class DialogListNetwork : StatusResponseNetwork() {
    @SerializedName("contacts")
    val contacts: MutableList<DialogNetwork>? = null

    @SerializedName("next_page")
    @Expose
    val nextPage: Boolean? = null

    class DialogNetwork {
        @SerializedName("user")
        val user: UserNetwork? = null

        @SerializedName("last_message")
        val lastMessage: MessageNetwork? = null

        @SerializedName("unread_messages")
        val unreadMessages: Int? = null

        @SerializedName("total_messages")
        val totalMessages: Int? = null

        @SerializedName("order")
        val order: Int? = null

        class MessageNetwork {
            @SerializedName("msg_type")
            val msgType: String? = null

            @SerializedName("msg_status")
            val msgStatus: String? = null

            @SerializedName("text")
            val text: String? = null

            @SerializedName("sender_id")
            val senderId: Int? = null

            @SerializedName("msg_id")
            val msgId: Int? = null

            /**
             * viewed, like online, profileVerified, favoriteStatus and bold below, is read as an
             * Int rather than a Boolean, so checks on it compare numbers.
             */
            @SerializedName("viewed")
            val viewed: Int? = null

            companion object
        }

        class UserNetwork {
            @SerializedName("online")
            val online: Int? = null

            @SerializedName("online_ago")
            val onlineAgo: String? = null

            /**
             * Private, so the full photo list is readable only inside UserNetwork, while mainPhoto
             * and boldPhotos are public.
             */
            @SerializedName("photos")
            private val photos: ArrayList<PhotoNetwork>? = null

            @SerializedName("main_photo")
            val mainPhoto: PhotoNetwork? = null

            @SerializedName("total_photos")
            val totalPhotos: Int? = null

            @SerializedName("profile_verified")
            val profileVerified: Int? = null

            @SerializedName("favorite_status")
            val favoriteStatus: Int? = null

            @SerializedName("gender")
            val gender: GenderNetwork? = null

            @SerializedName("bold")
            val bold: Int? = null

            @SerializedName("bold_title")
            val boldTitle: String? = null

            @SerializedName("bold_photos")
            val boldPhotos: ArrayList<PhotoNetwork>? = null

            @SerializedName("member_id")
            val memberId: Int? = null

            @SerializedName("age")
            val age: Int? = null

            @SerializedName("name")
            val name: String? = null

            @SerializedName("status")
            private val status: Int? = null

            @SerializedName("role")
            val role: String? = null

            @SerializedName("username")
            val userName: String? = null

            /**
             * One photo entry: a photo string plus three thumbnail strings at fixed sizes. order
             * and isAvatar are kept as the server's Int values.
             */
            class PhotoNetwork {
                @SerializedName("is_avatar")
                val isAvatar: Int? = null

                @SerializedName("photo")
                val photo: String? = null

                @SerializedName("order")
                val order: Int? = null

                @SerializedName("thumb_500x500")
                val thumb500x500: String? = null

                @SerializedName("thumb_250x250")
                val thumb250x250: String? = null

                @SerializedName("thumb_120x180")
                val thumb120x180: String? = null

                companion object
            }

            companion object
        }
    }
}
