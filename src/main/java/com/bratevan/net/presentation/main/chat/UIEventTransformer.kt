/*
 * Maps each chat screen UIEvent to the Wish the chat feature acts on, as a plain Kotlin function
 * object. invoke is a single when expression, so the compiler demands a branch for every UIEvent
 * subtype, and each event yields exactly one Wish. Several events collapse into the same Wish: for
 * instance, five different dismiss or cancel clicks all become CloseDialog. Only the two image
 * events touch the file system, reading the picked file's dimensions through imageSize before the
 * wish is built.
 */
package com.bratevan.net.presentation.main.chat

import android.graphics.BitmapFactory
import com.bratevan.net.features.main.chat.attached.Wish

class UIEventTransformer : Function1<UIEvent, Wish> {

    /**
     * Runs on the calling thread, so for image events the file header read happens synchronously
     * inside this call.
     */
    override fun invoke(uiEvent: UIEvent): Wish {
        return when (uiEvent) {
            UIEvent.ClickRefreshScreenButton -> Wish.RefreshScreen
            UIEvent.ClickGoToSettingsPushNotifyButton -> Wish.TurnOnPushNotify
            UIEvent.ClickClosePushNotifyWarningButton -> Wish.TurnOnPushNotifyRemindMeLater
            is UIEvent.DeterminateKeyboardHeight -> Wish.UpdateKeyboardHeight(
                height = uiEvent.keyboardHeight
            )
            // Leaving through the exit button or the back button gives the same Exit wish.
            UIEvent.ClickExitButton, UIEvent.ClickBackButton -> Wish.Exit
            UIEvent.ClickSendGiftButton -> Wish.SendGift
            UIEvent.ClickConfirmEmailButton -> Wish.SendVerificationEmail
            // This button and the confirm-block button both emit BlockUser directly. The
            // context-menu block item emits PreventBlockUser instead.
            UIEvent.ClickBlockUserButton -> Wish.BlockUser
            UIEvent.ClickAddPhotoButton -> Wish.NavigateToMyPhotosScreen
            UIEvent.ClickBuySubscriptionButton -> Wish.NavigateToSubscriptionStoreScreen
            UIEvent.ClickOpenChatForCoinsButton -> Wish.OpenChatForCoins
            is UIEvent.ClickSendPickupLines -> Wish.SendPickupLine
            // The refresh-pickup-line click and the refresh-welcome-phrase click produce the same
            // UpdatePickupLine. The send-pickup-line event above is a class, but none of its
            // fields are read.
            UIEvent.ClickRefreshPickupLines -> Wish.UpdatePickupLine
            UIEvent.MessagesViewing -> Wish.ReportInboxMessagesViewing
            is UIEvent.ClickCancelUploadingButton -> Wish.CancelUploadingVoice(
                messageDate = uiEvent.messageId
            )
            UIEvent.ScrolledToNextPortion -> Wish.NextPortion
            UIEvent.ClickCloseWelcomePhraseButton -> Wish.CloseDialog
            UIEvent.ClickTakeWelcomePhraseButton -> Wish.TakePickupLine
            UIEvent.ClickRefreshWelcomePhraseButton -> Wish.UpdatePickupLine
            UIEvent.ClickWelcomePhrasesButton -> Wish.ShowPickupLineScreen
            UIEvent.ClickDisallowImageButton -> Wish.DisallowImages
            // The three message click events below pass their messageId unchanged as the wish's
            // messageDate, as the cancel-uploading branch above does.
            UIEvent.ClickAllowImageButton -> Wish.AllowImages
            is UIEvent.ClickMessage -> Wish.MessageClickReaction(
                messageDate = uiEvent.messageId
            )
            is UIEvent.ClickControlButtonMessage -> Wish.MessageClickControlReaction(
                messageDate = uiEvent.messageId
            )
            is UIEvent.LongClickMessage -> Wish.MessageLongClickReaction(
                messageDate = uiEvent.messageId
            )
            is UIEvent.ClickSendVoiceMessageButton -> Wish.SendVoiceMessage(
                path = uiEvent.path
            )
            UIEvent.ClickSendMessageButton -> Wish.SendMessage
            is UIEvent.ChangeTextMessage -> Wish.ChangeTextMessage(
                text = uiEvent.textMessage
            )
            UIEvent.ClickRetrySendMessageButton -> Wish.RetrySendMessage
            UIEvent.ClickCancelEditMessageButton -> Wish.StopEditMessage
            // The two delete-dialog events below are matched by type only. Cancelling just closes
            // the dialog, and confirming emits DeleteMessage with no message data.
            UIEvent.ShortClickRecordVoiceButton -> Wish.ShowVoiceRecordHint
            is UIEvent.ClickCancelDeleteMessageButton -> Wish.CloseDialog
            is UIEvent.ClickConfirmDeleteMessageButton -> Wish.DeleteMessage
            UIEvent.ClickEditMessageButton -> Wish.EditMessage
            // Removing first asks for confirmation, and the DeleteMessage wish only comes from the
            // confirm event.
            UIEvent.ClickRemoveMessageButton -> Wish.ShowConfirmDeleteMessage
            UIEvent.ClickCopyTextMessageButton -> Wish.CopyTextMessage
            UIEvent.ClickUnblockUserButton -> Wish.UnblockUser
            UIEvent.ClickConfirmBlockUserButton -> Wish.BlockUser
            is UIEvent.SwitchMessageFilterSetting -> Wish.SwitchMessageFilterSetting(
                setting = uiEvent.type,
                isEnabled = uiEvent.value
            )
            UIEvent.ClickContextComplainButton -> Wish.ShowComplainScreen
            UIEvent.ClickContextChangeFilterButton -> Wish.ShowFilterScreen
            UIEvent.ClickContextViewProfileButton -> Wish.ShowProfileScreen
            // The context-menu gift item and the gift button both produce SendGift.
            UIEvent.ClickContextSendGiftButton -> Wish.SendGift
            UIEvent.ClickContextShowImageMessagesButton -> Wish.ShowImageMessagesSwitchDialog
            UIEvent.ClickContextCopyUserIdButton -> Wish.CopyUserId
            UIEvent.ClickContextBlockButton -> Wish.PreventBlockUser
            UIEvent.ClickContextRemoveFromFavoriteButton -> Wish.RemoveFromFavorite
            UIEvent.ClickContextAddToFavoriteButton -> Wish.AddToFavorite
            UIEvent.ClickContextMenuDismissButton -> Wish.CloseDialog
            UIEvent.ClickContextMenuButton -> Wish.ShowContextMenu
            // For the two image events below, the same local path fills both halves of photoPaths,
            // and size comes from the file header. A 1080x1920 file gives (1080, 1920), and an
            // unreadable one gives (0, 0).
            UIEvent.ClickCloseMatchLikesButton -> { Wish.HideMatchingLikes }
            is UIEvent.ReceivedImageFromGallery -> Wish.SendImageMessage(
                photoPaths = uiEvent.dataUrl to uiEvent.dataUrl,
                size = imageSize(uiEvent.dataUrl)
            )
            is UIEvent.ReceivedImageFromCamera -> Wish.SendImageMessage(
                photoPaths = uiEvent.dataUrl to uiEvent.dataUrl,
                size = imageSize(uiEvent.dataUrl)
            )

            UIEvent.ClickTakePhotoButton -> Wish.TakePhoto
            UIEvent.ClickAttachPhotoFromGalleryButton -> Wish.OpenGallery
            // Closing a dialog and dismissing the attach-photo menu also share CloseDialog.
            UIEvent.ClickCloseDialogButton,
            UIEvent.ClickAttachPhotoMenuDismissButton  -> Wish.CloseDialog
            UIEvent.ClickAttachPhotoButton -> Wish.ShowAttachPhotoMenu
            UIEvent.UpdatePushNotifyWarningStatus -> Wish.UpdatePushNotifyWarningStatus
        }
    }

    /**
     * Width and height of the cached image file, read from its header only; 0 to 0 when it
     * cannot be decoded.
     */
    private fun imageSize(path: String): Pair<Int, Int> {
        // With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and
        // allocates no pixel data.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The returned bitmap is ignored because in bounds-only mode it is null anyway.
        BitmapFactory.decodeFile(path, options)
        // A failed decode leaves the out fields at -1, which maxOf turns into 0.
        return maxOf(options.outWidth, 0) to maxOf(options.outHeight, 0)
    }
}
