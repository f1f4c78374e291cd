/*
 * Draws the placeholder for a removed chat message: an icon, a title and the message time over a
 * background, dimmed to 60% opacity. A custom measure policy measures the four children in the
 * order the content emits them. It decides whether the three fit in one row and sizes the
 * background to wrap them. Incoming messages are placed from the left edge and outgoing ones
 * against the right. Each composition and each draw also writes an error-level log line.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevan.net.presentation.common.composables.messageTextStyle
import date123.me.dating.app.R
import kotlin.math.roundToInt

@Composable
fun RemovedMessage(
    modifier: Modifier = Modifier,
    messageDirection: MessageDirection,
    timeMs: Long,
) {
    Log.e("MessagesTest", "RemovedMessage start")
    val endPadding = 16.dp
    val smallPadding = 4.dp

    // Incoming bubbles pad the icon 16dp at the start and the time 8dp at the end; outgoing ones
    // swap them, so the icon box is 32dp or 24dp wide.
    val (contentStartPadding, contentEndPadding) = when (messageDirection) {
        MessageDirection.Incoming -> 16.dp to 8.dp
        MessageDirection.Outcoming -> 8.dp to 16.dp
    }

    Layout(
        modifier = modifier
            .drawWithContent {
                Log.e("MessagesTest", "RemovedMessage draw")
                drawContent()
            }
            .fillMaxWidth()
            .alpha(0.6f),
        measurePolicy = remember(messageDirection) {
            // Keyed on direction only, since the policy captures messageDirection and endPadding
            // is a fixed 16dp.
            MeasurePolicy { measurables, constraints ->
                val errorModifier = 64.dp.toPx()

                // measurables[0] is the icon, [1] the title Text, [2] MessageTime and [3]
                // MessageBackground, as emitted in content; timeMeasurable holds the title and
                // messageType holds the time.
                val errorPlaceholder = measurables[0]
                    .measure(
                        constraints.copy(
                            minWidth = 0,
                            maxWidth = constraints.maxWidth,
                            minHeight = 0,
                            maxHeight = constraints.maxHeight
                        )
                    )
                // Title and time are each capped 64dp short of the full width.
                val timeMeasurable = measurables[1]
                    .measure(constraints.copy(minWidth = 0, maxWidth = (constraints.maxWidth - errorModifier).toInt()))
                val messageType = measurables[2]
                    .measure(constraints.copy(minWidth = 0, maxWidth = (constraints.maxWidth - errorModifier).toInt()))

                // Icon, title and time fit side by side in one row
                val horizontalPossible =
                    errorPlaceholder.width + timeMeasurable.width + messageType.width < constraints.maxWidth
                // In one row the time starts over the title's 16dp end padding: icon 32dp, title
                // 120dp and time 50dp give 32 + 120 - 16 + 50 = 186dp.
                val globalWidth = if (horizontalPossible) {
                    errorPlaceholder.width + timeMeasurable.width - endPadding.roundToPx() + messageType.width
                } else {
                    // Stacked, the bubble is as wide as the wider of the icon-and-title row and
                    // the time.
                    maxOf(timeMeasurable.width + errorPlaceholder.width, messageType.width)
                }

                // In one row the bubble reaches a third of the time's height below the row;
                // stacked, it adds the time's full height.
                val shadowHeight = if (horizontalPossible) {
                    (messageType.height / 3f).roundToInt()
                } else {
                    messageType.height
                }

                val globalHeight = maxOf(timeMeasurable.height, errorPlaceholder.height) + shadowHeight
                // The background is forced to exactly the bubble size.
                val globalShadowMeasurable = measurables[3].measure(
                    Constraints.fixed(
                        width = globalWidth,
                        height = globalHeight
                    )
                )

                // Always as wide as the parent allows; the height adds the time's full height, so
                // in the one-row case it exceeds the bubble's height.
                layout(
                    width = constraints.maxWidth,
                    height = maxOf(timeMeasurable.height, errorPlaceholder.height) + messageType.height
                ) {
                    // For outgoing rows the if binds messageType.width - endPadding, so this
                    // equals maxWidth minus globalWidth and the icon sits at the bubble's left
                    // edge.
                    val errorX = when (messageDirection) {
                        MessageDirection.Incoming -> 0
                        MessageDirection.Outcoming ->
                            constraints.maxWidth - timeMeasurable.width - errorPlaceholder.width -
                                    if (horizontalPossible) messageType.width - endPadding.roundToPx() else 0
                    }

                    // zIndex 1f keeps the children drawn above the background, which is placed
                    // last with the default zIndex 0.
                    errorPlaceholder.place(
                        x = errorX,
                        y = ((maxOf(timeMeasurable.height, errorPlaceholder.height) - errorPlaceholder.height) / 2f).roundToInt(),
                        zIndex = 1f
                    )

                    // The title follows the icon; for outgoing rows this is again errorX plus the
                    // icon width.
                    val timeX = when (messageDirection) {
                        MessageDirection.Incoming -> errorPlaceholder.width
                        MessageDirection.Outcoming ->
                            constraints.maxWidth - timeMeasurable.width - if (horizontalPossible) messageType.width - endPadding.roundToPx() else 0
                    }

                    timeMeasurable
                        .place(
                            x = timeX,
                            y = ((maxOf(timeMeasurable.height, errorPlaceholder.height) - timeMeasurable.height) / 2f).roundToInt(),
                            zIndex = 1f
                        )

                    // The time is right-aligned in the bubble: 186 - 50 = 136dp in the example
                    // above, 16dp before the title's end.
                    val replyMessageX = when (messageDirection) {
                        MessageDirection.Incoming -> globalShadowMeasurable.width
                        MessageDirection.Outcoming -> constraints.maxWidth
                    } - messageType.width

                    // In one row the time is centred on the row, then moved down a third of its
                    // height: a 48px row and an 18px time give 15 + 6 = 21px. Stacked, it sits
                    // directly under the row.
                    messageType.place(
                        x = replyMessageX,
                        y = if (horizontalPossible)
                            ((maxOf(timeMeasurable.height, errorPlaceholder.height) - messageType.height) / 2f + messageType.height / 3f).roundToInt()
                        else
                            maxOf(timeMeasurable.height, errorPlaceholder.height),
                        zIndex = 1f
                    )

                    // The bubble hugs the left edge for incoming messages and the right edge for
                    // outgoing ones.
                    globalShadowMeasurable.place(
                        x = when (messageDirection) {
                            MessageDirection.Incoming -> 0
                            MessageDirection.Outcoming -> constraints.maxWidth - globalShadowMeasurable.width
                        },
                        y = 0
                    )
                }
            }
        },
        content = {
            Icon(
                painter = painterResource(id = R.mipmap.ic_deleted_message_12dp),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp + contentStartPadding + smallPadding)
                    .padding(
                        start = contentStartPadding,
                        end = smallPadding
                    ),
                tint = colorResource(id = R.color.text_high_contrast)
            )
            Text(
                text = stringResource(id = R.string.messages_removed_item_title),
                modifier = Modifier.wrapContentSize().padding(start = 0.dp, end = endPadding, top = smallPadding, bottom = smallPadding),
                color = colorResource(id = R.color.text_high_contrast),
                style = messageTextStyle(),
                fontSize = 14.sp
            )
            MessageTime(Modifier.padding(start = 6.dp, bottom = smallPadding, end = contentEndPadding), timeMs)
            MessageBackground(messageDirection = messageDirection)
        }
    )
}
