/*
 * Renders one row of the chat message list by choosing a layout for the message at a given index
 * and wiring that row's callbacks. The class is built with the whole message list and the screen's
 * callbacks. A lazy list item calls its invoke operator with an index, and invoke looks up the
 * message, wraps it in a full-width Box and hands it to the matching message composable. Callback
 * lambdas are remembered per message so a row reuses them across recompositions. Voice rows read
 * their playback entry from a VoicesViewModel held in the shared voicesState and pass progress,
 * timer and button state on as derived states.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect

import com.bratevan.net.presentation.common.EmojiUtils
import com.bratevan.net.presentation.main.chat.UIEvent
import com.bratevan.net.presentation.main.chat.composables.messages.DeletedMessages
import com.bratevan.net.presentation.main.chat.composables.messages.ImageMessagesIn
import com.bratevan.net.presentation.main.chat.composables.messages.ImageMessagesOut
import com.bratevan.net.presentation.main.chat.composables.messages.MessageStatus
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.composables.messages.TextMessagesIn
import com.bratevan.net.presentation.main.chat.composables.messages.TextMessagesOut
import com.bratevan.net.presentation.main.chat.composables.messages.VoiceMessagesIn
import com.bratevan.net.presentation.main.chat.composables.messages.VoiceMessagesOut
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel

/**
 * The message list and callbacks are fixed constructor state, and invoke reads messages by
 * position, so the item count the lazy list uses must come from this same list.
 */
class MessagePlaceItemContent(
    private val messages: List<MessageType>,
    private val emojiUtils: EmojiUtils,
    private val onTextMessageAction: (bounds: Rect) -> Unit,
    private val onMessageAction: (messageType: MessageType) -> Unit,
    private val voicesState: State<*>,
    private val onVoiceAction: (messageType: MessageType) -> Unit,
    private val onEvent: (UIEvent) -> Unit
) {

    // Content of a single item of the chat message list
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside messages, for example index 5 on
        // a list of 5, so the caller's item range must be 0 until messages.size.
        val messageType = messages[index]
        // Each branch has the same shape: a full-width Box whose height wraps its child, with
        // incoming messages aligned CenterStart and outgoing ones CenterEnd. Any MessageType
        // variant not listed falls to the empty else branch, and the item then emits nothing.
        when (messageType) {
            is MessageType.TextMessageIn -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // Remembered with both callbacks and the message as keys, so the same lambda
                    // instance survives recompositions until one of them changes. When the child
                    // reports bounds, onTextMessageAction receives the Rect first and
                    // onMessageAction receives the message second, and every bounds callback in
                    // this class keeps that order.
                    val textMessageInBoundsMeasured = remember(onTextMessageAction, onMessageAction, messageType) {
                        { bounds: Rect ->
                            onTextMessageAction(bounds)
                            onMessageAction(messageType)
                        }
                    }
                    // fillMaxWidth(0.85f) caps the bubble at 85% of the row, so a 400 dp row gives
                    // a 340 dp bubble and the remaining space stays empty on the end side.
                    TextMessagesIn(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .fillMaxWidth(0.85f),
                        message = messageType,
                        emojiUtils = emojiUtils,
                        onMeasured = textMessageInBoundsMeasured
                    )
                }
            }

            is MessageType.TextMessageOut -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    val textMessageOutBoundsMeasured = remember(onTextMessageAction, onMessageAction, messageType) {
                        { bounds: Rect ->
                            onTextMessageAction(bounds)
                            onMessageAction(messageType)
                        }
                    }
                    // The same 85% cap as the incoming text, but anchored to the end, so the free
                    // space sits on the start side instead.
                    TextMessagesOut(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxWidth(0.85f),
                        message = messageType,
                        emojiUtils = emojiUtils,
                        onMeasured = textMessageOutBoundsMeasured,
                    )
                }
            }

            is MessageType.ImageMessageIn -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // A tap goes to the chat's click handling: a blurred photo offers to allow photos.
                    val imageMessageInClick = remember(onEvent, messageType) { ImageMessageInClick(onEvent, messageType) }
                    // A long press sends only the message to onMessageAction, without any bounds.
                    // The measured callback below also calls onTextMessageAction with the Rect.
                    val imageMessageInLongClick = remember(onMessageAction, messageType) {
                        { onMessageAction(messageType) }
                    }
                    val imageMessageInBoundsMeasured = remember(onTextMessageAction, onMessageAction, messageType) {
                        { bounds: Rect ->
                            onTextMessageAction(bounds)
                            onMessageAction(messageType)
                        }
                    }
                    // Image bubbles get no width fraction, so their width is set by
                    // ImageMessagesIn itself inside the full-width Box.
                    ImageMessagesIn(
                        modifier = Modifier
                            .align(Alignment.CenterStart),
                        message = messageType,
                        onClick = imageMessageInClick,
                        onLongClick = imageMessageInLongClick,
                        onMeasured = imageMessageInBoundsMeasured
                    )
                }
            }

            is MessageType.ImageMessageOut -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // A tap goes to the chat's click handling: the photo opens full screen.
                    val imageMessageOutClick = remember(onEvent, messageType) { ImageMessageOutClick(onEvent, messageType) }
                    // Mirrors the incoming image branch: the long press passes only the message,
                    // while the bounds callback passes the Rect and then the message.
                    val imageMessageOutLongClick = remember(onMessageAction, messageType) {
                        { onMessageAction(messageType) }
                    }
                    val imageMessageOutBoundsMeasured = remember(onTextMessageAction, onMessageAction, messageType) {
                        { bounds: Rect ->
                            onTextMessageAction(bounds)
                            onMessageAction(messageType)
                        }
                    }
                    ImageMessagesOut(
                        modifier = Modifier
                            .align(Alignment.CenterEnd),
                        message = messageType,
                        onClick = imageMessageOutClick,
                        onLongClick = imageMessageOutLongClick,
                        onMeasured = imageMessageOutBoundsMeasured,
                    )
                }
            }

            is MessageType.VoiceMessageIn -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // The unchecked cast throws ClassCastException unless voicesState currently
                    // holds a VoicesViewModel. Reading value during composition also makes this
                    // row recompose when that value is replaced.
                    val voicesViewModel: VoicesViewModel = voicesState.value as VoicesViewModel
                    // The entry for this message is looked up by localId. In this branch it serves
                    // only as a remember key for the three derived states below.
                    val state = voicesViewModel.state[messageType.localId]

                    // Keying on the entry rebuilds the derived state whenever the lookup returns a
                    // different object. Between rebuilds, derivedStateOf recomputes
                    // voiceProgressState only when snapshot state read during that call changes,
                    // and it notifies readers only when the result differs.
                    val voiceProgressDerivedState = remember(state) {
                        derivedStateOf {
                            voiceProgressState(voicesState, messageType)
                        }
                    }
                    // The timer uses the same keying as the progress state but is computed
                    // separately, so a change in one result does not notify readers of the other.
                    val voiceDurationDerivedState = remember(state) {
                        derivedStateOf {
                            voiceDurationState(voicesState, messageType)
                        }
                    }
                    // Unlike the outgoing branch, this key leaves out the message status, so an
                    // incoming row rebuilds its button state only when the playback entry object
                    // changes.
                    val voiceControlDerivedState = remember(state) {
                        derivedStateOf {
                            voiceControlButtonState(voicesState, messageType)
                        }
                    }
                    // Play, pause and seek all pass only the message to onVoiceAction, so the call
                    // itself does not say which control was used.
                    val voiceMessageInPlay = remember(onVoiceAction, messageType) {
                        { onVoiceAction(messageType) }
                    }
                    val voiceMessageInPause = remember(onVoiceAction, messageType) {
                        { onVoiceAction(messageType) }
                    }
                    val voiceMessageInSeek = remember(onVoiceAction, messageType) {
                        { onVoiceAction(messageType) }
                    }
                    // Download is routed to onMessageAction rather than onVoiceAction, the same
                    // route a long press on an image takes.
                    val voiceMessageInDownload = remember(onMessageAction, messageType) {
                        { onMessageAction(messageType) }
                    }
                    val voiceMessageInBoundsMeasured = remember(onTextMessageAction, onMessageAction, messageType) {
                        { bounds: Rect ->
                            onTextMessageAction(bounds)
                            onMessageAction(messageType)
                        }
                    }
                    // playbackState, playbackTimer and controlButtonState are passed as State
                    // objects rather than current values, which leaves the reading of their values
                    // to VoicesMessagesIn.
                    VoiceMessagesIn(
                        modifier = Modifier
                            .fillMaxWidth(0.85f)
                            .align(Alignment.CenterStart),
                        messageType = messageType,
                        playbackState = voiceProgressDerivedState,
                        playbackTimer = voiceDurationDerivedState,
                        controlButtonState = voiceControlDerivedState,
                        onPlay = voiceMessageInPlay,
                        onPause = voiceMessageInPause,
                        onSeek = voiceMessageInSeek,
                        onDownload = voiceMessageInDownload,
                        onMeasured = voiceMessageInBoundsMeasured
                    )
                }
            }

            is MessageType.VoiceMessageOut -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // Uses the same cast and localId lookup as the incoming voice branch, and here
                    // the entry also supplies the download error text.
                    val voicesViewModel: VoicesViewModel = voicesState.value as VoicesViewModel
                    val state = voicesViewModel.state[messageType.localId]

                    val voiceProgressDerivedState = remember(state) {
                        derivedStateOf {
                            voiceProgressState(voicesState, messageType)
                        }
                    }
                    val voiceDurationDerivedState = remember(state) {
                        derivedStateOf {
                            voiceDurationState(voicesState, messageType)
                        }
                    }
                    // Read on every recomposition, outside remember, so the current status can
                    // serve as a key for the button state.
                    val messageStatus: MessageStatus = messageType.messageStatus
                    // Outgoing voice messages also key on messageStatus, so a status change
                    // rebuilds the control-button state even if the playback entry stays the same.
                    val voiceControlDerivedState = remember(messageStatus, state) {
                        derivedStateOf {
                            voiceControlButtonState(voicesState, messageType)
                        }
                    }
                    val voiceMessageOutPlay = remember(onVoiceAction, messageType) {
                        { onVoiceAction(messageType) }
                    }
                    val voiceMessageOutPause = remember(onVoiceAction, messageType) {
                        { onVoiceAction(messageType) }
                    }
                    val voiceMessageOutSeek = remember(onVoiceAction, messageType) {
                        { onVoiceAction(messageType) }
                    }
                    val voiceMessageOutDownload = remember(onMessageAction, messageType) {
                        { onMessageAction(messageType) }
                    }
                    val voiceMessageOutBoundsMeasured = remember(onTextMessageAction, onMessageAction, messageType) {
                        { bounds: Rect ->
                            onTextMessageAction(bounds)
                            onMessageAction(messageType)
                        }
                    }
                    // errorMessage falls back to an empty string when there is no entry for this
                    // localId or the entry's downloadingErrorMessage is null. The incoming voice
                    // bubble receives no error parameter at all.
                    VoiceMessagesOut(
                        modifier = Modifier
                            .fillMaxWidth(0.85f)
                            .align(Alignment.CenterEnd),
                        messageType = messageType,
                        playbackState = voiceProgressDerivedState,
                        errorMessage = state?.downloadingErrorMessage ?: "",
                        playbackTimer = voiceDurationDerivedState,
                        controlButtonState = voiceControlDerivedState,
                        onPlay = voiceMessageOutPlay,
                        onPause = voiceMessageOutPause,
                        onSeek = voiceMessageOutSeek,
                        onDownload = voiceMessageOutDownload,
                        onMeasured = voiceMessageOutBoundsMeasured
                    )
                }
            }

            is MessageType.DeletedMessageIn -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // Deleted rows take no callbacks. The incoming and outgoing branches render
                    // the same composable with the message's own direction and date and differ
                    // only in alignment.
                    DeletedMessages(
                        modifier = Modifier
                            .align(Alignment.CenterStart),
                        direction = messageType.messageDirection,
                        date = messageType.date
                    )
                }
            }

            is MessageType.DeletedMessageOut -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    DeletedMessages(
                        modifier = Modifier
                            .align(Alignment.CenterEnd),
                        direction = messageType.messageDirection,
                        date = messageType.date
                    )
                }
            }

            else -> {
            }
        }
    }
}
