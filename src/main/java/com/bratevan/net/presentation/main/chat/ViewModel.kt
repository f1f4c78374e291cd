/*
 * Immutable state for a chat screen: a top-level data class with gender, chat state and a
 * received-gifts flag, plus a nested UiDetails bundle for dialogs, menus, keyboard, text input and
 * the message bar. Every property has a default, so ViewModel() yields a complete initial state.
 * Because every class here is a data class, a new state can be derived with copy at any nesting
 * level.
 */
package com.bratevan.net.presentation.main.chat

import com.bratevan.net.presentation.main.chat.composables.ChatState
import com.bratevan.net.presentation.main.chat.composables.ChatTopBarData
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import com.bratevan.net.presentation.main.chat.composables.MessageBarMode
import com.bratevan.net.presentation.main.chat.composables.MessagesFilterDialogState
import com.bratevan.net.presentation.main.chat.composables.OkDialogData
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData

/**
 * Defaults are Female gender, the Initialization chat state and the received-gifts flag off.
 */
data class ViewModel(
    val gender: Gender = Gender.Female,
    val chatState: ChatState = ChatState.Initialization,
    val uiDetails: UiDetails = UiDetails(),
    val reportReceivedGiftsViewing: Boolean = false,
) {
    /**
     * Starts with every dialog and menu hidden, a keyboard height of zero, empty text and no
     * match-likes data; null stands for having no match-likes dialog users.
     */
    data class UiDetails(
        val topBarData: ChatTopBarData = ChatTopBarData(),
        val keyboardHeight: Int = 0,
        val contextMenuData: ContextMenuDialogData = ContextMenuDialogData(),
        // Closing the dialog emits the close-button event.
        val confirmDialogData: ConfirmDialogData = ConfirmDialogData(dismissAction = UIEvent.ClickCloseDialogButton),
        val okDialogData: OkDialogData = OkDialogData(dismissEvent = UIEvent.ClickCloseDialogButton),
        val messagesFilterDialogState: MessagesFilterDialogState = MessagesFilterDialogState.Idle,
        val initialProgressBarVisibility: Boolean = false,
        val attachPhotoMenuVisibility: Boolean = false,
        val pickupLinesDialogData: PickupLinesDialogData = PickupLinesDialogData(),
        val suggestPhraseIconVisibility: Boolean = false,
        val textMessage: String = "",
        val messageBarData: MessageBarData = MessageBarData(),
        val turnOnPushNotificationsData: TurnOnPushNotificationsData = TurnOnPushNotificationsData(),
        val matchLikesDialogUsersData: MatchLikesDialogUsersData? = null,
    ) {
        /**
         * Items are typed as Any, so the compiler does not check what kind of entries the menu
         * holds.
         */
        data class ContextMenuDialogData(
            val visible: Boolean = false,
            val items: List<Any> = emptyList(),
        )

        /**
         * Hidden by default, with the Default mode built from 60000L.
         */
        data class MessageBarData(
            val visibility: Boolean = false,
            val messageBarMode: MessageBarMode = MessageBarMode.Default(60000L),
        )

        data class PickupLinesDialogData(
            val visibility: Boolean = false,
            val message: String = "",
        )

        /**
         * All three titles stay empty until the prompt is filled in, and it starts hidden.
         */
        data class TurnOnPushNotificationsData(
            val visible: Boolean = false,
            val firstTitle: String = "",
            val secondTitle: String = "",
            val buttonTitle: String = "",
        )
    }
}
