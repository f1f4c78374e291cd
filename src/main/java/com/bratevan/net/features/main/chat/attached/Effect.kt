/*
 * Result types of the chat feature, grouped into loading, messages, image permissions, typing and
 * member status, pickup lines, dialogs and menus, and restrictions, paid chat and notifications.
 * Messages are addressed by their Long date, the same key the screen's wishes use. Cases without
 * data are singleton objects; the data classes compare by the values of their constructor
 * properties.
 */
package com.bratevan.net.features.main.chat.attached

import com.bratevan.net.features.main.chat.State
import com.bratevan.net.models.entities.main.chat.Message
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.feature.app_settings.api.domain.models.SettingsBlock

/**
 * What ChatActor produces: ChatReducer turns them into state, ChatNewsPublisher into news and
 * ChatPostProcessor into follow-up actions. Effects that carry nothing only trigger news or
 * actions.
 */
sealed class Effect {
    data object Nothing : Effect()
    data object NewsWithoutParams : Effect()
    data object Refresh : Effect()

    // Loading the chat
    data class CheckInitialDataSuccess(val userInfo: State.UserInfo) : Effect()
    data object Initialize : Effect()
    data class Initialized(val restriction: State.Restriction) : Effect()
    /**
     * commonInterests is nullable, so an empty chat can be reported with or without shared
     * interests attached.
     */
    data class NoMessages(val commonInterests: State.CommonInterestsData?) : Effect()
    data object ChangedMessages : Effect()
    data class AvailableNextPortion(val available: Boolean) : Effect()
    data object NextPortionLoading : Effect()

    // Messages
    data class InsertMessagesPortion(
        val items: List<Message>,
        val isLastPortion: Boolean,
        val needReportMessagesViewing: Boolean
    ) : Effect()
    data class InsertNewMessage(val message: Message, val needReportMessagesViewing: Boolean) : Effect()
    data class UpdateMessage(val message: Message, val needReportMessagesViewing: Boolean) : Effect()
    /**
     * Finds the message by date rather than by the message itself, so the stored entry can be
     * replaced even after its content has changed.
     */
    data class UpdateMessageByDate(val date: Long, val message: Message) : Effect()
    data class RemoveMessage(val date: Long) : Effect()
    data object MarkAllMessagesAsRead : Effect()
    data object MarkInboxMessagesAsRead : Effect()
    data object MessageIsSending : Effect()
    data class ChangeCurrentMessage(val message: String) : Effect()
    data object ClearCurrentMessage : Effect()
    data class ChangeMessageInputType(val messageInputType: State.MessageInputType) : Effect()
    data class CopyMessageText(val text: String) : Effect()
    data class PreventRemovingMessage(val date: Long) : Effect()
    data class ShowMessageContextMenu(
        val date: Long,
        val menuItems: List<State.Dialog.MessageContextMenu.MenuItem>
    ) : Effect()
    data class ShowFullscreenImage(val url: String, val thumbUrl: String) : Effect()
    data class ShowUploadErrorDialog(val message: String) : Effect()
    /**
     * Unlike ShowUploadErrorDialog, it carries the failed message's date, so a retry can be aimed
     * at that message.
     */
    data class ShowUploadErrorWithRetryDialog(val date: Long, val message: String) : Effect()

    /**
     * urls are the addresses of the inbox photos by message id; they are blurred while images
     * from this member are not allowed.
     */
    data class ChangeReceivingImageMessages(val isBlur: Boolean, val urls: Map<Long, String>) : Effect() {
        /**
         * Derived and never stored: isBlur true gives allowed false and the reverse. As a body
         * property, it takes no part in equals, hashCode, copy or toString.
         */
        val allowed: Boolean get() = !isBlur
    }
    data class ChangeReceivingImageFlag(val allowReceivingImage: Boolean) : Effect()
    data object ShowImageMessagesSwitcherDialog : Effect()

    // Typing and the member
    data object StartTyping : Effect()
    data object StopTyping : Effect()
    data object UserIsFavorite : Effect()
    data object UserIsNotFavorite : Effect()
    data class ChangeUserOnlineStatus(val onlineStatus: OnlineStatus) : Effect()
    data object MatchingLikes : Effect()
    data object HideMatchingLikes : Effect()

    // Pickup lines
    data class ChangeAllowSuggestPhrase(val allowSuggestPhrase: Boolean) : Effect()
    /**
     * Nullable, so the effect can also carry no pickup line; when a line is present, the Int
     * travels paired with its text.
     */
    data class UpdatePickupLine(val pickupLine: Pair<Int, String>?) : Effect()
    data class ShowPickupLineDialog(val message: String) : Effect()

    // Dialogs and menus
    data object ShowContextMenu : Effect()
    /**
     * items is nullable, so the menu can be absent as well as empty.
     */
    data class UpdateContextMenu(val items: List<ContextMenuItem>?) : Effect()
    data object ShowAttachPhotoMenu : Effect()
    data object ShowPreventBlockUser : Effect()
    data object ClosePreventBlockUser : Effect()
    data object ShowMessagesFilter : Effect()
    data object MessagesFilterLoading : Effect()
    data class MessagesFilterSuccess(val settingsBlock: SettingsBlock) : Effect()
    data class MessagesFilterError(val message: String) : Effect()
    data object HideMessagesFilter : Effect()
    data object CloseAllDialogs : Effect()
    data class ChangedKeyboardHeight(val keyboardHeight: Int) : Effect()

    // Restrictions, paid chat and notifications
    data object RestrictionActionLoading : Effect()
    /**
     * message is only another name for data; as a body getter it is left out of equals, hashCode,
     * toString and copy, which use data alone.
     */
    data class RestrictionActionSuccess(val data: String) : Effect() {
        val message: String get() = data
    }
    /**
     * Same pattern as above: message reads msg, and only msg counts for equality and copy.
     */
    data class RestrictionActionError(val msg: String) : Effect() {
        val message: String get() = msg
    }
    data object PayChatLoading : Effect()
    data object PayChatSuccess : Effect()
    data object PayChatNetworkError : Effect()
    /**
     * Unlike PayChatNetworkError, a service failure carries a message.
     */
    data class PayChatServiceError(val message: String) : Effect()
    data class InWalletUpdate(val inWallet: Int) : Effect()
    data object GetCoins : Effect()
    data object Rewarded : Effect()
    data class ChangeTurnOnPushNotifyWarningVisibility(
        val pushNotificationWarningData: State.PushNotificationWarningData
    ) : Effect()
    data object TurnOnPushNotify : Effect()
}
