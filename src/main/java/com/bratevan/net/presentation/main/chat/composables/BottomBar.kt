/*
 * Lays out the chat input area as a message bar above a panel holding an emoji table, and keeps
 * both in step with the software keyboard. A remembered pair of flags records whether the emoji
 * panel and the keyboard are shown. The message bar's emoji and keyboard buttons, focus changes,
 * the back key and a keyboard watcher all rewrite that pair. Text edits, emoji picks and button
 * taps become UIEvent values passed to eventReceiver, while the recording callbacks and the
 * interrupt flow go straight through to MessageBar.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevan.net.presentation.main.chat.UIEvent
import com.bratevan.net.presentation.main.chat.composables.emoji.EmojiTable
import kotlinx.coroutines.flow.SharedFlow

/**
 * The message text is only read here: every change, including an appended emoji, goes out through
 * eventReceiver, so the caller must pass the updated text back in.
 */
@Composable
fun BottomBar(
    visible: Boolean,
    modifier: Modifier = Modifier,
    messageBarMode: MessageBarMode,
    messageText: String,
    isEnabled: Boolean,
    onClickEmojiBackspace: () -> Unit,
    maxLines: Int,
    onClickStartRecordButton: () -> Unit,
    onClickSendRecordButton: () -> Unit,
    onClickStopAndRemoveRecordButton: () -> Unit,
    preventAction: () -> Boolean,
    eventReceiver: (UIEvent) -> Unit,
    interruptRecordSharedFlow: SharedFlow<Unit>
) {

    val localConfiguration = LocalConfiguration.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The first flag is the emoji panel and the second is the keyboard. The emoji and keyboard
    // buttons each set one flag and clear the other, while the keyboard watcher changes only the
    // second flag.
    val emojiBarVisibility = remember {
        mutableStateOf(value = false to false) // emoji bar, keyboard
    }
    // Starts at a third of the screen height, for example 264 dp on an 800 dp tall screen. It is
    // then replaced with the measured keyboard height, so the emoji panel takes the keyboard's
    // space.
    val emojiPanelHeight = remember {
        mutableStateOf(value = (localConfiguration.screenHeightDp * 0.33f).dp)
    }

    // Back closes the emoji panel only while it is shown without the keyboard; otherwise the back
    // press is left to other handlers.
    BackHandler(
        enabled = emojiBarVisibility.value.first && !emojiBarVisibility.value.second
    ) {
        emojiBarVisibility.value = false to false
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MessageBar(
            visible = visible,
            modifier = Modifier,
            messageBarMode = messageBarMode,
            messageText = messageText,
            isEnabled = isEnabled,
            isEmojiExpanded = emojiBarVisibility.value.first && !emojiBarVisibility.value.second,
            onClickEmoji = {
                emojiBarVisibility.value = true to false
                keyboardController?.hide()
            },
            onClickKeyboard = {
                emojiBarVisibility.value = false to true
                keyboardController?.show()
            },
            onValueChange = { textMessage ->
                eventReceiver(UIEvent.ChangeTextMessage(textMessage))
            },
            onClickSendMessageButton = {
                eventReceiver(UIEvent.ClickSendMessageButton)
            },
            onClickAttachPhotoButton = {
                eventReceiver(UIEvent.ClickAttachPhotoButton)
            },
            onClickWelcomePhrasesButton = {
                eventReceiver(UIEvent.ClickWelcomePhrasesButton)
            },
            onClickCancelEditMessageButton = {
                eventReceiver(UIEvent.ClickCancelEditMessageButton)
            },
            onCloseEmojiBar = {
                emojiBarVisibility.value = false to false
                keyboardController?.hide()
            },
            onClickStartRecordButton = onClickStartRecordButton,
            onClickSendRecordButton = onClickSendRecordButton,
            onClickStopAndRemoveRecordButton = onClickStopAndRemoveRecordButton,
            preventAction = preventAction,
            onTapVoiceButton = {
                eventReceiver(UIEvent.ShortClickRecordVoiceButton)
            },
            onGloballyPositioned = {},
            onFocusChanged = { emojiBarVisibility.value = false to false },
            maxLines = maxLines,
            interruptRecordSharedFlow = interruptRecordSharedFlow
        )
        // Reserves the panel height whenever the emoji panel or the keyboard is up, so the message
        // bar stays in the same place in both states; with both hidden the box collapses to zero.
        Box(
            modifier = Modifier
                .height(
                    height = if (
                        emojiBarVisibility.value.first || emojiBarVisibility.value.second
                    ) {
                        emojiPanelHeight.value
                    } else {
                        0.dp
                    }
                )
                .background(color = Color(0xFFF1F2F6)),
            content = {
                EmojiTable(
                    isVisible = true,
                    modifier = Modifier
                        .height(height = emojiPanelHeight.value)
                        .offset(
                            y = if (emojiBarVisibility.value.first) 0.dp else {
                                // With the emoji flag off, the table is shifted down by its full
                                // height rather than removed from composition.
                                emojiPanelHeight.value
                            }, x = 0.dp
                        ),
                    onClickEmoji = { emojiElement ->
                        val newMessageText = messageText + emojiElement
                        eventReceiver(
                            UIEvent.ChangeTextMessage(textMessage = newMessageText)
                        )
                    },
                    onClickBackspace = onClickEmojiBackspace,
                    onExpandedEmojiBar = {
                        emojiBarVisibility.value = emojiBarVisibility.value.copy(first = false)
                    }
                )
            },
            contentAlignment = Alignment.BottomCenter,
            propagateMinConstraints = false
        )
    }
    // Each keyboard report overwrites the panel height and the keyboard flag but keeps the emoji
    // flag, so the reserved space tracks the keyboard as it opens and closes.
    KeyboardWatcher { isKeyboardVisible, keyboardHeight: Dp ->
        emojiPanelHeight.value = keyboardHeight
        emojiBarVisibility.value = emojiBarVisibility.value.copy(second = isKeyboardVisible)
    }

}
