package belrevia.core.utils.domain.models

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * The data of a push: parsed by Gson from the FCM data map, carried to the activity in the tap
 * intent. pushType says what happened; type is the same as a closed set.
 */
@Parcel
class NotificationDataModel(
    @SerializedName("push_id")
    var pushId: Int? = null,

    @SerializedName("push_type")
    var pushType: String? = null,

    @SerializedName("member_id")
    var memberId: Int? = null,

    @SerializedName("init_member_id")
    var initMemberId: Int? = null,

    @SerializedName("init_username")
    var initUsername: String? = null,

    @SerializedName("secure_auth_hash")
    var secureAuthHash: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("body")
    var body: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("big_picture")
    var bigPicture: String? = null,

    @SerializedName("badge")
    var badge: Int? = null,

    @SerializedName("test_rnd_string")
    var testRndString: String? = null
) {
    /**
     * A push of this app always names its type; pushes of bundled SDKs do not.
     */
    val isOwn: Boolean
        get() = pushType != null

    /**
     * Only a push with an id can be shown, replaced and reported.
     */
    val isCorrect: Boolean
        get() = pushId != null

    val type: Type?
        get() = when (pushType) {
            "demo" -> Type.Demo
            "gift" -> Type.Gift
            "like" -> Type.Like
            "like_match" -> Type.LikeMatch
            "message" -> Type.Message
            "photo_declined" -> Type.PhotoDeclined
            "photos_declined" -> Type.PhotosDeclined
            "unread_messages" -> Type.UnreadMessages
            "visit" -> Type.Visit
            else -> null
        }

    sealed class Type {
        data object Demo : Type()
        data object Gift : Type()
        data object Like : Type()
        data object LikeMatch : Type()
        data object Message : Type()
        data object PhotoDeclined : Type()
        data object PhotosDeclined : Type()
        data object UnreadMessages : Type()
        data object Visit : Type()
    }
}
