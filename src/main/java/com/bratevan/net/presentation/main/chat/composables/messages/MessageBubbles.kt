/*
 * Draws each chat message kind as a rounded bubble, with text, image and voice variants. The
 * public entry points for each MessageType variant all delegate to one private bubble per kind,
 * passing a null status for incoming messages so only outgoing ones show a delivery icon. Each
 * bubble writes its latest layout bounds, in its parent's coordinates, into a remembered
 * one-element array. On long press it hands those bounds to onMeasured, which the caller can use
 * to place MessageContextMenu at the pressed message. Shared helpers draw the time and status icon
 * in every bubble's footer.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.bratevan.net.presentation.common.EmojiUtils
import com.bratevan.net.presentation.common.composables.messageTextStyle
import com.bratevan.net.presentation.common.emojiFontFamily
import date123.me.dating.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One 16dp shape is shared by MessageBackground and all three bubble kinds, so their corners
 * always match.
 */
private val bubbleShape = RoundedCornerShape(16.dp)

/**
 * The bubble behind a message: the accent colour for the owner's messages, the light one for the
 * other member's.
 */
@Composable
fun MessageBackground(modifier: Modifier = Modifier, messageDirection: MessageDirection) {
    // The when is used as a value, so it must cover every MessageDirection; adding a direction
    // will not compile until it gets a colour here.
    val color = when (messageDirection) {
        MessageDirection.Incoming -> colorResource(id = R.color.chat_message_in_background)
        MessageDirection.Outcoming -> colorResource(id = R.color.chat_message_out_background)
    }
    // The clip comes before the background, so the colour is painted only inside the rounded
    // corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(bubbleShape)
            .background(color)
    )
}

/**
 * The hour and minute of a message in the device's time zone.
 */
@Composable
fun MessageTime(modifier: Modifier = Modifier, timeMs: Long) {
    // Keyed on timeMs, so the formatter runs again only when the time changes; for example, a
    // local time of 14:05:59 shows as "14:05", with the seconds dropped.
    val text = remember(timeMs) { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMs)) }
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.text_high_contrast),
        fontSize = 11.sp,
        style = messageTextStyle()
    )
}

/**
 * Maps each status to a 14dp icon: a clock while sending, one tick when sent, two ticks in the
 * primary colour when read, and a red outline for both error kinds, so the icon alone does not
 * tell a repeatable error from a final one.
 */
@Composable
private fun MessageStatusIcon(status: MessageStatus) {
    // The when yields an icon and tint pair, split here; it covers every MessageStatus, so a new
    // status must be given an icon.
    val (icon, tint) = when (status) {
        MessageStatus.Sending -> Icons.Filled.Schedule to colorResource(id = R.color.text_high_contrast)
        MessageStatus.Sent -> Icons.Filled.Done to colorResource(id = R.color.text_high_contrast)
        MessageStatus.Read -> Icons.Filled.DoneAll to colorResource(id = R.color.button_colorPrimary)
        MessageStatus.Error, MessageStatus.ErrorWithRepeat -> Icons.Filled.ErrorOutline to colorResource(id = R.color.color_red)
    }
    // A null contentDescription gives the icon no spoken label.
    Icon(imageVector = icon, contentDescription = null, tint = tint, modifier = Modifier.size(14.dp))
}

/**
 * Passes its arguments straight on to RemovedMessage: direction goes in as messageDirection and
 * date as timeMs.
 */
@Composable
fun DeletedMessages(modifier: Modifier = Modifier, direction: MessageDirection, date: Long) {
    RemovedMessage(modifier = modifier, messageDirection = direction, timeMs = date)
}

/**
 * Text of a message: a single emoji at 34sp, emoji alone at 22sp, mixed text at 16sp with its emoji
 * drawn in the emoji typeface at 18sp.
 */
@Composable
private fun MessageText(text: String, emojiUtils: EmojiUtils) {
    // Remembered per text, so emoji detection and span building run again only when the text
    // changes; emojiUtils is not a key, so swapping it alone does not rebuild the string.
    val annotated = remember(text) {
        val onlyEmojis = emojiUtils.isOnlyEmojis(text)
        // If isOnlyEmojis is true and countEmojis returns 1, the size is 34sp. Two or more emoji
        // with nothing else give 22sp. Any other text, such as a word followed by one emoji, gives
        // 16sp.
        val size = when {
            onlyEmojis && emojiUtils.countEmojis(text) == 1 -> 34.sp
            onlyEmojis -> 22.sp
            else -> 16.sp
        }
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = size)) { append(text) }
            // Emoji-only text skips this pass because the size above already suits it. For mixed
            // text, each range found is styled from start up to end, and that style overrides the
            // 16sp base inside the range.
            if (!onlyEmojis) {
                emojiUtils.findEmojiRanges(text).forEach { (start, end) ->
                    addStyle(SpanStyle(fontFamily = emojiFontFamily, fontSize = 18.sp), start, end)
                }
            }
        }
    }
    Text(
        text = annotated,
        color = colorResource(id = R.color.text_high_contrast),
        style = messageTextStyle()
    )
}

/**
 * The outer box wraps its content and aligns it to the start for incoming messages or the end for
 * outgoing ones, so each bubble sits on its own side of the row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TextBubble(
    modifier: Modifier,
    direction: MessageDirection,
    data: TextMessageData,
    date: Long,
    status: MessageStatus?,
    emojiUtils: EmojiUtils,
    onClick: () -> Unit,
    onMeasured: (Rect) -> Unit,
) {
    // A plain array, not Compose state, so writing the bounds on every layout pass triggers no
    // recomposition. A long press before the first layout reports Rect.Zero.
    val bounds = remember { arrayOf(Rect.Zero) }
    Box(
        modifier = modifier.wrapContentSize(
            align = if (direction == MessageDirection.Incoming) Alignment.CenterStart else Alignment.CenterEnd
        )
    ) {
        // The order of modifiers matters here. Bounds are taken before clip and padding, so they
        // cover the whole bubble. Clip comes before background and clickable, so the colour and
        // press ripple stay inside the shape. Padding comes last, so its area is also clickable.
        Column(
            modifier = Modifier
                .onGloballyPositioned { bounds[0] = it.boundsInParent() }
                .clip(bubbleShape)
                .background(
                    if (direction == MessageDirection.Incoming) colorResource(id = R.color.chat_message_in_background)
                    else colorResource(id = R.color.chat_message_out_background)
                )
                .combinedClickable(onClick = onClick, onLongClick = { onMeasured(bounds[0]) })
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // The message text comes first, with the footer row aligned to the bubble's end below
            // it.
            MessageText(text = data.textMessage, emojiUtils = emojiUtils)
            Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.CenterVertically) {
                // The edited label sits before the time, with 4dp between them.
                if (data.isEdited) {
                    Text(
                        text = stringResource(id = R.string.chat_message_edited),
                        fontSize = 11.sp,
                        color = colorResource(id = R.color.text_high_contrast),
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
                MessageTime(timeMs = date)
                // A null status, which the incoming variants always pass, leaves out the icon and
                // its 4dp gap.
                if (status != null) {
                    Box(modifier = Modifier.padding(start = 4.dp)) { MessageStatusIcon(status) }
                }
            }
        }
    }
}

/**
 * Passes an empty click, so a tap does nothing and only a long press reports bounds. A null status
 * means no delivery icon.
 */
@Composable
fun TextMessagesIn(
    modifier: Modifier = Modifier,
    message: MessageType.TextMessageIn,
    emojiUtils: EmojiUtils,
    onMeasured: (Rect) -> Unit,
) = TextBubble(modifier, MessageDirection.Incoming, message.textMessageData, message.date, null, emojiUtils, {}, onMeasured)

/**
 * The same bubble on the outgoing side; here the message's status is passed, so the delivery icon
 * is shown.
 */
@Composable
fun TextMessagesOut(
    modifier: Modifier = Modifier,
    message: MessageType.TextMessageOut,
    emojiUtils: EmojiUtils,
    onMeasured: (Rect) -> Unit,
) = TextBubble(modifier, MessageDirection.Outcoming, message.textMessageData, message.date, message.messageStatus, emojiUtils, {}, onMeasured)

/**
 * Either text variant, with a plain click.
 */
@Composable
fun TextMessages(
    modifier: Modifier = Modifier,
    type: MessageType,
    emojiUtils: EmojiUtils,
    onClick: () -> Unit,
) {
    // The trailing empty lambda is onMeasured, so a long press here reports nothing. Any type that
    // is not a text message draws nothing.
    when (type) {
        is MessageType.TextMessageIn ->
            TextBubble(modifier, MessageDirection.Incoming, type.textMessageData, type.date, null, emojiUtils, onClick) {}
        is MessageType.TextMessageOut ->
            TextBubble(modifier, MessageDirection.Outcoming, type.textMessageData, type.date, type.messageStatus, emojiUtils, onClick) {}
        else -> Unit
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ImageBubble(
    modifier: Modifier,
    data: ImageMessageData,
    date: Long,
    status: MessageStatus?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMeasured: (Rect) -> Unit,
) {
    // The same non-state bounds holder as in the text bubble; it reads Rect.Zero until the first
    // layout.
    val bounds = remember { arrayOf(Rect.Zero) }
    // The longer side is 220dp; the other keeps the picture's proportions.
    val (width, height) = data.size
    // A 1000 by 500 picture gives ratio 2, so the box is 220dp wide and 110dp high; 500 by 1000
    // gives 0.5, so 110dp by 220dp. A zero or negative side falls back to ratio 1, giving a 220dp
    // square.
    val ratio = if (width > 0 && height > 0) width.toFloat() / height else 1f
    val boxWidth = if (ratio >= 1f) 220.dp else 220.dp * ratio
    val boxHeight = if (ratio >= 1f) 220.dp / ratio else 220.dp
    // A long press runs onLongClick first and then onMeasured with the last recorded bounds.
    Box(
        modifier = modifier
            .onGloballyPositioned { bounds[0] = it.boundsInParent() }
            .sizeIn(maxWidth = boxWidth, maxHeight = boxHeight)
            .width(boxWidth)
            .clip(bubbleShape)
            .combinedClickable(onClick = onClick, onLongClick = {
                onLongClick()
                onMeasured(bounds[0])
            })
    ) {
        // Crop with a minimum height of boxHeight fills the whole box even when the image's
        // proportions differ; the blur is added only when isBlur is set.
        AsyncImage(
            model = data.url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(boxWidth)
                .sizeIn(minHeight = boxHeight)
                .then(if (data.isBlur) Modifier.blur(16.dp) else Modifier)
        )
        // The time sits on a rounded, translucent black badge in the bottom end corner, so it
        // stays readable over any picture.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(6.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0x66000000))
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same time and optional status as the text footer, but drawn over the image.
            MessageTime(timeMs = date)
            if (status != null) {
                Box(modifier = Modifier.padding(start = 4.dp)) { MessageStatusIcon(status) }
            }
        }
    }
}

@Composable
fun ImageMessagesIn(
    modifier: Modifier = Modifier,
    message: MessageType.ImageMessageIn,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMeasured: (Rect) -> Unit,
) = ImageBubble(modifier, message.imageMessageData, message.date, null, onClick, onLongClick, onMeasured)

@Composable
fun ImageMessagesOut(
    modifier: Modifier = Modifier,
    message: MessageType.ImageMessageOut,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMeasured: (Rect) -> Unit,
) = ImageBubble(modifier, message.imageMessageData, message.date, message.messageStatus, onClick, onLongClick, onMeasured)

/**
 * A tap on the bubble body calls onSeek; the play, pause and download buttons inside it have their
 * own click handlers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun VoiceBubble(
    modifier: Modifier,
    direction: MessageDirection,
    date: Long,
    status: MessageStatus?,
    playbackState: State<Float>,
    playbackTimer: State<String>,
    controlButtonState: State<ControlButtonState>,
    errorMessage: String,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSeek: () -> Unit,
    onDownload: () -> Unit,
    onMeasured: (Rect) -> Unit,
) {
    // Holds the last layout bounds without being state; a long press before the first layout
    // reports Rect.Zero.
    val bounds = remember { arrayOf(Rect.Zero) }
    Box(
        modifier = modifier.wrapContentSize(
            align = if (direction == MessageDirection.Incoming) Alignment.CenterStart else Alignment.CenterEnd
        )
    ) {
        Column(
            modifier = Modifier
                .onGloballyPositioned { bounds[0] = it.boundsInParent() }
                .clip(bubbleShape)
                .background(
                    if (direction == MessageDirection.Incoming) colorResource(id = R.color.chat_message_in_background)
                    else colorResource(id = R.color.chat_message_out_background)
                )
                .combinedClickable(onClick = onSeek, onLongClick = { onMeasured(bounds[0]) })
                .padding(horizontal = 8.dp, vertical = 6.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Reading the states' values here recomposes the bubble when playback changes.
                // Playing shows pause and Paused shows play. Uploading and Downloading show a
                // spinner in a 48dp box, the same size as the IconButton used in the other states,
                // so the bar does not shift.
                when (controlButtonState.value) {
                    ControlButtonState.Playing -> IconButton(onClick = onPause) {
                        Icon(imageVector = Icons.Filled.Pause, contentDescription = stringResource(id = R.string.chat_voice_pause))
                    }
                    ControlButtonState.Paused -> IconButton(onClick = onPlay) {
                        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = stringResource(id = R.string.chat_voice_play))
                    }
                    ControlButtonState.Uploading, ControlButtonState.Downloading ->
                        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                        }
                    // DownloadingError and Error both call onDownload and differ only in their
                    // icon and label.
                    ControlButtonState.DownloadingError -> IconButton(onClick = onDownload) {
                        Icon(imageVector = Icons.Filled.Download, contentDescription = stringResource(id = R.string.chat_voice_download))
                    }
                    ControlButtonState.Error -> IconButton(onClick = onDownload) {
                        Icon(imageVector = Icons.Filled.Refresh, contentDescription = stringResource(id = R.string.retry))
                    }
                }
                // The bar has a fixed 140dp width, and playbackState supplies its filled fraction.
                LinearProgressIndicator(
                    progress = playbackState.value,
                    modifier = Modifier
                        .width(140.dp)
                        .padding(horizontal = 4.dp),
                    color = colorResource(id = R.color.button_colorPrimary)
                )
            }
            // An empty message hides the line; the incoming variant always passes an empty string.
            if (errorMessage.isNotEmpty()) {
                Text(text = errorMessage, fontSize = 11.sp, color = colorResource(id = R.color.color_red))
            }
            // The weighted timer text takes up the spare width, pushing the time and status icon
            // to the end of the row.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = playbackTimer.value,
                    fontSize = 11.sp,
                    color = colorResource(id = R.color.text_high_contrast),
                    modifier = Modifier.weight(1f)
                )
                MessageTime(timeMs = date)
                if (status != null) {
                    Box(modifier = Modifier.padding(start = 4.dp)) { MessageStatusIcon(status) }
                }
            }
        }
    }
}

/**
 * Passes an empty error text and a null status, so incoming voice bubbles show neither.
 */
@Composable
fun VoiceMessagesIn(
    modifier: Modifier = Modifier,
    messageType: MessageType.VoiceMessageIn,
    playbackState: State<Float>,
    playbackTimer: State<String>,
    controlButtonState: State<ControlButtonState>,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSeek: () -> Unit,
    onDownload: () -> Unit,
    onMeasured: (Rect) -> Unit,
) = VoiceBubble(
    modifier, MessageDirection.Incoming, messageType.date, null, playbackState, playbackTimer,
    controlButtonState, "", onPlay, onPause, onSeek, onDownload, onMeasured
)

/**
 * errorMessage comes before playbackTimer here, unlike in VoiceBubble, so a caller passing
 * arguments by position must follow this order.
 */
@Composable
fun VoiceMessagesOut(
    modifier: Modifier = Modifier,
    messageType: MessageType.VoiceMessageOut,
    playbackState: State<Float>,
    errorMessage: String,
    playbackTimer: State<String>,
    controlButtonState: State<ControlButtonState>,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSeek: () -> Unit,
    onDownload: () -> Unit,
    onMeasured: (Rect) -> Unit,
) = VoiceBubble(
    modifier, MessageDirection.Outcoming, messageType.date, messageType.messageStatus, playbackState,
    playbackTimer, controlButtonState, errorMessage, onPlay, onPause, onSeek, onDownload, onMeasured
)

/**
 * The message menu: its items in a dropdown at the pressed message.
 */
@Composable
fun MessageContextMenu(data: MessageContextMenuData, position: IntOffset, onDismiss: () -> Unit) {
    // The press's x in pixels is turned into a start padding in dp, so the dropdown opens at that
    // horizontal point; position.y is not read.
    Box(modifier = Modifier.padding(start = with(LocalDensity.current) { position.x.toDp() })) {
        // Visibility comes only from isVisible; a tap outside calls onDismiss.
        DropdownMenu(expanded = data.isVisible, onDismissRequest = onDismiss) {
            // A click runs the item's own action first, then closes the menu through onDismiss.
            data.items.forEach { item ->
                DropdownMenuItem(onClick = {
                    item.action()
                    onDismiss()
                }) {
                    // The label is chosen by the item's subclass; the when covers all three, so a
                    // new Item needs a string here.
                    Text(
                        text = stringResource(
                            id = when (item) {
                                is MessageContextMenuData.Item.Copy -> R.string.chat_context_menu_copy
                                is MessageContextMenuData.Item.Edit -> R.string.chat_context_menu_edit
                                is MessageContextMenuData.Item.Remove -> R.string.chat_context_menu_remove
                            }
                        )
                    )
                }
            }
        }
    }
}

/** The menu as a composable lambda, which ContextMenuContent calls with its composer. */
private val messageContextMenu: @Composable (MessageContextMenuData, IntOffset, () -> Unit) -> Unit =
    { data, position, onDismiss -> MessageContextMenu(data, position, onDismiss) }

/**
 * The message menu, called from composer-level code: it composes the menu into the given composer.
 */
@JvmName("MessageContextMenuInComposer")
fun MessageContextMenu(
    data: MessageContextMenuData,
    position: IntOffset,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    (messageContextMenu as ComposableLambda).invoke(data, position, onDismiss, composer, changed)
}
