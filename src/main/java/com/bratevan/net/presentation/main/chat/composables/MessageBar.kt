/*
 * MessageBar draws the chat input column and owns the voice-recording state: a flag, a start time
 * and an elapsed-seconds count, all remembered across recompositions. A long press on the mic sets
 * the start time and the flag, then tells the host. An effect keyed on the flag ticks while
 * recording and sends automatically at the mode's limit. The delete and send buttons and an
 * external flow clear the flag. Text, mode and the enabled flags belong to the host; the bar only
 * forwards callbacks.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.outlined.EmojiEmotions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevan.net.presentation.common.composables.messageTextStyle
import date123.me.dating.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow

/**
 * The input row of the chat. In Default mode an empty field shows the voice button: a tap asks for
 * the hint, a long press starts recording (unless preventAction says no), then send and delete
 * end it. Edit mode shows the quoted text with a cancel button above the field.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageBar(
    visible: Boolean,
    modifier: Modifier = Modifier,
    messageBarMode: MessageBarMode,
    messageText: String,
    isEnabled: Boolean,
    isEmojiExpanded: Boolean,
    onClickEmoji: () -> Unit,
    onClickKeyboard: () -> Unit,
    onValueChange: (String) -> Unit,
    onClickSendMessageButton: () -> Unit,
    onClickAttachPhotoButton: () -> Unit,
    onClickWelcomePhrasesButton: () -> Unit,
    onClickCancelEditMessageButton: () -> Unit,
    onCloseEmojiBar: () -> Unit,
    onClickStartRecordButton: () -> Unit,
    onClickSendRecordButton: () -> Unit,
    onClickStopAndRemoveRecordButton: () -> Unit,
    preventAction: () -> Boolean,
    onTapVoiceButton: () -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    maxLines: Int,
    interruptRecordSharedFlow: SharedFlow<Unit>,
) {
    // Returning before any remember call drops the recording state, so hiding the bar
    // mid-recording leaves it not recording, with a zero timer, once it is shown again, and no
    // callback is called.
    if (!visible) return
    val isRecording = remember { mutableStateOf(false) }
    // Wall-clock millis of the long press that started the current recording.
    val recordStartedAt = remember { mutableLongStateOf(0L) }
    // Whole seconds elapsed, feeding the timer label.
    val recordSeconds = remember { mutableLongStateOf(0L) }

    // The host stops a recording from outside (a call, leaving the screen): the bar leaves
    // recording mode without sending.
    LaunchedEffect(interruptRecordSharedFlow) {
        // An emission only clears the flag and calls neither send nor remove, so the host must
        // handle the recorded audio itself. A new flow instance restarts this collector.
        interruptRecordSharedFlow.collect { isRecording.value = false }
    }
    // Counts the seconds of the recording; at the mode's limit the record is sent.
    LaunchedEffect(isRecording.value) {
        // The effect relaunches whenever the flag changes, so the loop starts on true and is
        // cancelled when the flag turns false.
        while (isRecording.value) {
            // Integer division floors, so 2999 ms shows as 2 seconds.
            recordSeconds.longValue = (System.currentTimeMillis() - recordStartedAt.longValue) / 1000
            // Only Default mode carries a limit, so no other mode auto-sends. The limit is
            // compared with a millisecond difference: with 60000, a tick at start + 60100 ms
            // sends.
            val limit = (messageBarMode as? MessageBarMode.Default)?.maxVoiceRecordDuration
            if (limit != null && System.currentTimeMillis() - recordStartedAt.longValue >= limit) {
                // The flag is cleared before the callback, so the loop ends and the record is sent
                // once rather than again on the next tick.
                isRecording.value = false
                onClickSendRecordButton()
            }
            // A 250 ms poll means the label can lag up to a quarter second and the auto-send can
            // fire up to 250 ms past the limit.
            delay(250)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned(onGloballyPositioned)
    ) {
        if (messageBarMode is MessageBarMode.Edit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the quote take the remaining width and keeps the cancel icon at
                // the end, and a long quote is cut to one line.
                Text(
                    text = messageBarMode.quote,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    fontSize = 13.sp,
                    color = colorResource(id = R.color.text_high_contrast),
                    style = messageTextStyle()
                )
                IconButton(onClick = onClickCancelEditMessageButton) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(id = R.string.cancel))
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // While recording, the row holds only delete, the timer and send.
            if (isRecording.value) {
                // The flag is cleared first, so the ticking loop stops before the host removes the
                // record.
                IconButton(onClick = {
                    isRecording.value = false
                    onClickStopAndRemoveRecordButton()
                }) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(id = R.string.chat_context_menu_remove), tint = colorResource(id = R.color.color_red))
                }
                // Minutes are not capped and seconds are zero-padded: 75 seconds shows "1:15", 5
                // shows "0:05".
                Text(
                    text = String.format("%d:%02d", recordSeconds.longValue / 60, recordSeconds.longValue % 60),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.text_high_contrast)
                )
                IconButton(onClick = {
                    isRecording.value = false
                    onClickSendRecordButton()
                }) {
                    Icon(imageVector = Icons.Filled.Send, contentDescription = stringResource(id = R.string.send), tint = colorResource(id = R.color.button_colorPrimary))
                }
                // Leaving the row lambda here skips the emoji button and the field while
                // recording. The text survives because the field only shows the host's
                // messageText.
                return@Row
            }
            // One button toggles: it opens the keyboard while the emoji panel is expanded and the
            // emoji panel otherwise.
            IconButton(onClick = if (isEmojiExpanded) onClickKeyboard else onClickEmoji, enabled = isEnabled) {
                Icon(
                    imageVector = if (isEmojiExpanded) Icons.Filled.Keyboard else Icons.Outlined.EmojiEmotions,
                    contentDescription = stringResource(id = if (isEmojiExpanded) R.string.chat_keyboard else R.string.chat_emoji)
                )
            }
            // The field is controlled: it shows messageText, and a keystroke appears only after
            // the host takes it from onValueChange and passes the new value back.
            TextField(
                value = messageText,
                onValueChange = onValueChange,
                enabled = isEnabled,
                maxLines = maxLines,
                textStyle = messageTextStyle(),
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
                placeholder = { Text(text = stringResource(id = R.string.write_message), style = messageTextStyle()) },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged(onFocusChanged)
            )
            // Phrase and attach buttons appear only for an empty field outside Edit mode.
            if (messageText.isEmpty() && messageBarMode !is MessageBarMode.Edit) {
                IconButton(onClick = onClickWelcomePhrasesButton, enabled = isEnabled) {
                    Icon(imageVector = Icons.Filled.Lightbulb, contentDescription = stringResource(id = R.string.chat_send_pickup_line_button))
                }
                // The emoji bar is closed before the attach callback runs.
                IconButton(onClick = {
                    onCloseEmojiBar()
                    onClickAttachPhotoButton()
                }, enabled = isEnabled) {
                    Icon(imageVector = Icons.Filled.AttachFile, contentDescription = stringResource(id = R.string.chat_attach_photo))
                }
            }
            // The mic replaces send only for empty text in Default mode. Any other case shows
            // send, which stays disabled while the text is empty.
            if (messageText.isEmpty() && messageBarMode is MessageBarMode.Default) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .combinedClickable(
                            enabled = isEnabled,
                            onClick = onTapVoiceButton,
                            onLongClick = {
                                if (!preventAction()) {
                                    // The start time and zeroed counter are set before the flag
                                    // turns true, so the loop's first tick measures from this
                                    // press rather than from an earlier one.
                                    recordStartedAt.longValue = System.currentTimeMillis()
                                    recordSeconds.longValue = 0L
                                    isRecording.value = true
                                    onClickStartRecordButton()
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(imageVector = Icons.Filled.Mic, contentDescription = stringResource(id = R.string.messages_titles_voice_message_snippet), tint = colorResource(id = R.color.button_colorPrimary))
                }
            } else {
                // Send needs some non-whitespace text: "  " keeps it disabled even when the bar is
                // enabled.
                IconButton(onClick = onClickSendMessageButton, enabled = isEnabled && messageText.isNotBlank()) {
                    Icon(imageVector = Icons.Filled.Send, contentDescription = stringResource(id = R.string.send), tint = colorResource(id = R.color.button_colorPrimary))
                }
            }
        }
    }
}
