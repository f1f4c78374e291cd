/*
 * Grouped by blank lines into paging and exit, composing and sending, per-message actions, pickup
 * lines, image permissions, keyboard and push prompts, paid and account steps, profile menu
 * actions and photo attachment. Each wish reaches ChatActor wrapped in Action.Execute.
 */
package com.bratevan.net.features.main.chat.attached

/**
 * What the chat screen asks of the feature. Messages are named by their local date (the key the
 * screen lists them under).
 */
sealed class Wish {
    data object RefreshScreen : Wish()
    data object NextPortion : Wish()
    data object Exit : Wish()
    data object ReportInboxMessagesViewing : Wish()

    data object SendMessage : Wish()
    data class ChangeTextMessage(val text: String) : Wish()
    data object RetrySendMessage : Wish()
    /**
     * photoPaths is the local file and the address it is shown from; size is width to height.
     */
    data class SendImageMessage(val photoPaths: Pair<String, String>, val size: Pair<Int, Int>) : Wish()
    data class SendVoiceMessage(val path: String) : Wish()
    /**
     * Names the voice upload by the date key of its message, so one of several uploads can be
     * cancelled.
     */
    data class CancelUploadingVoice(val messageDate: Long) : Wish()
    data object ShowVoiceRecordHint : Wish()

    /**
     * The three reactions differ by gesture and target; each one names its message by date.
     */
    data class MessageClickReaction(val messageDate: Long) : Wish()
    data class MessageClickControlReaction(val messageDate: Long) : Wish()
    data class MessageLongClickReaction(val messageDate: Long) : Wish()
    /**
     * The next five carry no date, so the feature must already know which message they act on.
     */
    data object CopyTextMessage : Wish()
    data object EditMessage : Wish()
    data object StopEditMessage : Wish()
    data object ShowConfirmDeleteMessage : Wish()
    data object DeleteMessage : Wish()

    data object ShowPickupLineScreen : Wish()
    data object UpdatePickupLine : Wish()
    data object TakePickupLine : Wish()
    data object SendPickupLine : Wish()

    data object ShowImageMessagesSwitchDialog : Wish()
    /**
     * AllowImages and DisallowImages are the two answers to the switch dialog above.
     */
    data object AllowImages : Wish()
    data object DisallowImages : Wish()

    data class UpdateKeyboardHeight(val height: Int) : Wish()
    data object UpdatePushNotifyWarningStatus : Wish()
    data object TurnOnPushNotify : Wish()
    /**
     * The other answer to the push prompt, beside TurnOnPushNotify.
     */
    data object TurnOnPushNotifyRemindMeLater : Wish()

    data object OpenChatForCoins : Wish()
    data object SendVerificationEmail : Wish()
    data object NavigateToMyPhotosScreen : Wish()
    data object NavigateToSubscriptionStoreScreen : Wish()

    data object ShowContextMenu : Wish()
    data object ShowFilterScreen : Wish()
    /**
     * One wish covers every message filter setting: setting names it as a string, and isEnabled
     * gives the state wanted.
     */
    data class SwitchMessageFilterSetting(val setting: String, val isEnabled: Boolean) : Wish()
    data object ShowProfileScreen : Wish()
    data object ShowComplainScreen : Wish()
    data object SendGift : Wish()
    data object CopyUserId : Wish()
    data object AddToFavorite : Wish()
    data object RemoveFromFavorite : Wish()
    /**
     * Asking, declining and blocking are separate wishes, so each step of a block reaches the
     * feature on its own.
     */
    data object PreventBlockUser : Wish()
    data object DoNotBlockUser : Wish()
    data object BlockUser : Wish()
    data object UnblockUser : Wish()

    data object ShowAttachPhotoMenu : Wish()
    data object TakePhoto : Wish()
    data object OpenGallery : Wish()
    data object HideMatchingLikes : Wish()
    data object CloseDialog : Wish()
}
