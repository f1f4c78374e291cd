/*
 * Holds the immutable screen state of a chat with one member. It covers who the viewer and the
 * partner are, how much message history has loaded, what limits writing, what the input field is
 * doing and which dialog is open. Nested sealed classes model restriction, loading status, input
 * mode and dialog each as a single value instead of several flags. Every property is a val, so an
 * update means building a new instance with copy. The defaults describe a fresh screen, while
 * userId, myGender, myPhotoUrl, messagesVoicesDuration and subscriptionButtonOption have no
 * default and must be passed in.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.ContextMenuItem
import com.bratevan.net.models.entities.main.chat.Message as ChatMessagesComposition
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.domain.models.profile.PhotosData
import belrevia.feature.app_settings.api.domain.models.SettingsBlock

data class State(
    val userId: Int,
    val myGender: Gender,
    val myPhotoUrl: String,
    val initialData: UserInfo? = null,
    val primaryStatus: PrimaryStatus = PrimaryStatus.Initilize,
    val restriction: Restriction = Restriction.Loading,
    val messagesData: MessagesData = MessagesData(),
    val payChatForCoinsLoading: Boolean = false,
    val commonInterestsData: CommonInterestsData? = null,
    val contextMenuItems: List<ContextMenuItem>? = null,
    val messageInputType: MessageInputType = MessageInputType.Default,
    val messageText: String = "",
    val allowSuggestMessage: Boolean = false,
    // Photos from a member are received until refused; the first incoming photo tells the status.
    val allowReceivingImageMessages: Boolean = true,
    val pickupLine: Pair<Int, String>? = null,
    val userTyping: Boolean = false,
    val activeDialog: Dialog? = null,
    val contextMenuMessageKey: Long? = null,
    val restrictionLoading: Boolean = false,
    val messagesVoicesDuration: Long,
    val keyboardHeight: Int = 0,
    val pushNotificationWarningData: PushNotificationWarningData = PushNotificationWarningData(),
    val needReportMessagesViewing: Boolean = false,
    val matchLikes: Boolean = false,
    val inWallet: Int = 0,
    val subscriptionButtonOption: SubscriptionButtonOption,
) {

    data class CommonInterestsData(val emojis: String, val message: String)

    /**
     * Every subtype carries a message string except Loading, ReadOnlyRequiredSubscription,
     * NetworkError, WithNoRestriction and WithoutRecordVoice, which are objects with no data.
     * State starts in Loading.
     */
    sealed class Restriction() {
        object Loading: Restriction()

        data class ReadOnly(val message: String): Restriction()

        object ReadOnlyRequiredSubscription: Restriction()

        data class ClosedRequiredSubscription(val message: String) : Restriction()

        data class ClosedWithAbilitySendGift(val message: String) : Restriction()

        data class ClosedFilterWithAddPhoto(val message: String) : Restriction()

        data class ClosedRequiredEmailVerification(val message: String) : Restriction()

        data class ClosedFilter(val message: String) : Restriction()

        data class ClosedAvailalbeOnlySuggestSend(val message: String): Restriction()

        data class ClosedBlocked(val message: String) : Restriction()

        data class ClosedIgnoring(val message: String): Restriction()

        data class ClosedLimitReached(val message: String): Restriction()

        data class UserError(val message: String) : Restriction()

        /**
         * This is the only restriction with numeric data: priceCoins is a whole number of coins,
         * and needAbonement is a flag stored next to it.
         */
        data class ChatForCoins(val message: String, val needAbonement: Boolean, val priceCoins: Int) :
            Restriction()

        data class Other(val message: String) : Restriction()

        object NetworkError : Restriction()

        object WithNoRestriction : Restriction()

        object WithoutRecordVoice : Restriction()

    }

    /**
     * Only the identity fields are required. City, location, onlineStatus, photosData and role
     * default to null, isFavorite to false and likeStatus to None, so an instance can be built
     * from partial profile data.
     */
    data class UserInfo(
        val userId: Int,
        val username: String,
        val name: String,
        val age: Int,
        val gender: Gender,
        val thumbPhotoUrl: String,
        val city: String? = null,
        val location: String? = null,
        val onlineStatus: OnlineStatus? = null,
        val isFavorite: Boolean = false,
        val likeStatus: LikeStatus = LikeStatus.None,
        val photosData: PhotosData? = null,
        val role: Profile.Role? = null,
    )

    /**
     * Visible, loading, preloaded and watching are four separate booleans rather than one sealed
     * status, so each flag is set on its own. The rewardedId may be null.
     */
    data class AdRewardedData(
        val adConfig: String,
        val visible: Boolean,
        val loading: Boolean,
        val preloaded: Boolean,
        val watching: Boolean,
        val rewardedId: Int?,
    )

    /**
     * By default the list is empty, lastMessageId is null and isLastPortion is true. The list is
     * exposed as read-only List, so changes go through copy with a new list.
     */
    data class MessagesData(
        val updateTime: Long = 0,
        val messages: List<ChatMessagesComposition> = mutableListOf(),
        val lastMessageId: Int? = null,
        val isLastPortion: Boolean = true,
    )

    /**
     * Initilize is the default before anything is shown. The status moves through these three
     * objects, and none of them carries data.
     */
    sealed class PrimaryStatus() {
        object Initilize : PrimaryStatus()

        object LoadingNextPortion : PrimaryStatus()

        object Showing : PrimaryStatus()
    }


    /**
     * The input starts as Default. Edit identifies the message being changed by its messageDate, a
     * Long timestamp, rather than by an id.
     */
    sealed class MessageInputType {
        data object Default : MessageInputType()

        /**
         * Both messageText and text are kept, so the text before the edit is still available
         * next to the edited one.
         */
        data class Edit(
            val messageDate: Long,
            val messageText: String,
            val text: String,
        ) : MessageInputType()
    }

    /**
     * Only one dialog can be active at a time because State holds a single nullable activeDialog.
     * When that value is null, no dialog is shown.
     */
    sealed class Dialog {
        object AttachPhotoMenu : Dialog()

        object AllowPhotos : Dialog()

        object ContextMenu : Dialog()

        data class PickupLines(val message: String) : Dialog()

        /**
         * Inside this class, the name State refers to the nested sealed State below, not the outer
         * screen State. So the default State.Loading is the filter's own loading case.
         */
        data class MessagesFilter(val state: State = State.Loading) : Dialog() {

            sealed class State {

                object Loading : State()

                data class Success(val settingsBlock: SettingsBlock) : State()

                data class Error(val message: String) : State()
            }
        }

        /**
         * The message is identified by a Long date here, while MessageContextMenu uses an Int
         * messageId, so the two dialogs key messages differently.
         */
        data class PreventRemovingMessage(val date: Long) : Dialog()

        object PreventBlockUser : Dialog()

        data class MessageContextMenu(val messageId: Int, val items: List<MenuItem>) : Dialog() {

            sealed class MenuItem {

                object Remove : MenuItem()

                object Edit : MenuItem()

                object Copy : MenuItem()

            }
        }

        data class ErrorUpload(val message: String) : Dialog()

        /**
         * The error text is paired with the messageDate of the failed message, unlike ErrorUpload,
         * which holds only text.
         */
        data class ErrorUploadWithRetry(val messageDate: Long, val message: String) : Dialog()
    }

    data class PushNotificationWarningData(
        val allowInSystem: Boolean = true,
        val allowInProfile: Boolean = true,
    ) {
        /**
         * Returns true when either permission is off. For example, allowInSystem true and
         * allowInProfile false gives true. With the defaults, both true, it gives false.
         */
        fun needsWarning() = !allowInSystem || !allowInProfile
    }
}
