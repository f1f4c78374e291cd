/*
 * Renders date-grouped chat messages in a reversed LazyColumn, so the items emitted first sit at
 * the bottom and each date header, emitted after its messages, appears above them. Incoming text
 * messages are sized from their emoji content. Outgoing text messages go to TextMessages. Other
 * listed message kinds show their toString output in body style, and unmatched kinds produce an
 * empty item. One remembered EmojiUtils built from emojiTable serves every item.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevan.net.presentation.common.EmojiUtils
import com.bratevan.net.presentation.common.composables.bodyStyle
import com.bratevan.net.presentation.common.composables.emojiStyle
import com.bratevan.net.presentation.common.emojiFontFamily
import com.bratevan.net.presentation.main.chat.composables.ChatComposable
import com.bratevan.net.presentation.main.chat.composables.emoji.emojiTable

@Composable
internal fun TestLazyColumn(
  modifier: Modifier,
  group: Map<String, List<MessageType>>,
  state: LazyListState,
) {
  // Kept across recompositions so the emoji table is built once, not once per recomposition of the
  // list.
  val emojiUtils = remember { EmojiUtils(emojiTable()) }

  // reverseLayout puts the first emitted item at the bottom and starts the list scrolled there, so
  // items declared later in the block appear higher on screen.
  LazyColumn(
    modifier = modifier
      .fillMaxSize()
      .padding(bottom = 24.dp),
    state = state,
    reverseLayout = true,
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // Groups follow the map's own iteration order. Each group adds its messages first and its date
    // item last.
    group.forEach { (date, messages) ->
      items(messages) { message ->
        when (message) {
          is MessageType.DeletedMessageIn -> {
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize()
            ) {
              Text(
                text = message.toString(),
                style = bodyStyle
              )
            }
          }

          is MessageType.DeletedMessageOut -> {
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize()
            ) {
              Text(
                text = message.toString(),
                style = bodyStyle
              )
            }
          }

          is MessageType.ImageMessageIn -> {
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize()
            ) {
              Text(
                text = message.toString(),
                style = bodyStyle
              )
            }
          }

          is MessageType.ImageMessageOut -> {
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize()
            ) {
              Text(
                text = message.toString(),
                style = bodyStyle
              )
            }
          }

          is MessageType.TextMessageIn -> {
            // These three states are written inside the derivedStateOf block below and read when
            // the Text is built. Their initial values, body style at 16.sp with no ranges, match
            // the plain mixed-text case.
            val emojiTextStyle = remember { mutableStateOf(bodyStyle) }
            val commonFontSize = remember { mutableStateOf(16.sp) }
            val emojiRanges = remember { mutableStateOf<List<Pair<Int, Int>>>(arrayListOf()) }

            // Keyed on localId and the message text, so a different message or changed text builds
            // a new derived state. The writes to the three states above happen only when emojiText
            // is read.
            val emojiText by remember(message.localId, message.textMessageData.textMessage) {
              val emoji = message.textMessageData.textMessage

              derivedStateOf {
                // A text made of exactly one emoji gets emojiStyle at 34.sp. Emoji-only text with
                // any other count gets emojiStyle at 22.sp; for example, two emojis alone give a
                // count of 2 and land in that branch. Any other text keeps body style at 16.sp and
                // records emoji ranges for inline styling.
                if (emojiUtils.countEmojis(emoji) == 1 && emojiUtils.isOnlyEmojis(emoji)) {
                  emojiTextStyle.value = emojiStyle
                  commonFontSize.value = 34.sp
                  emojiRanges.value = emptyList()
                } else {
                  if (emojiUtils.isOnlyEmojis(emoji)) {
                    emojiTextStyle.value = emojiStyle
                    commonFontSize.value = 22.sp
                    emojiRanges.value = emptyList()
                  } else {
                    emojiTextStyle.value = bodyStyle
                    commonFontSize.value = 16.sp
                    emojiRanges.value = emojiUtils.findEmojiRanges(emoji)
                  }
                }

                emoji
              }
            }

            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize()
            ) {
              // Ranges are filled only in the mixed-text branch. Each pair becomes a span from
              // first to second with the emoji font at 18.sp, overriding the 16.sp base for just
              // those characters.
              if (emojiRanges.value.isNotEmpty()) {
                val spans = emojiRanges.value.map { range ->
                  AnnotatedString.Range(
                    SpanStyle(
                      fontSize = 18.sp,
                      fontFamily = emojiFontFamily,
                    ),
                    range.first,
                    range.second
                  )
                }

                val annotatedString = AnnotatedString(emojiText, spans)

                // fontSize given directly takes precedence over the size inside the style, so
                // commonFontSize decides the base size.
                Text(
                  text = annotatedString,
                  fontSize = commonFontSize.value,
                  style = emojiTextStyle.value
                )
              } else {
                Text(
                  text = emojiText,
                  fontSize = commonFontSize.value,
                  style = emojiTextStyle.value
                )
              }
            }
          }

          is MessageType.TextMessageOut -> {
            // Outgoing messages are pushed to the end edge of the full-width row, while the other
            // kinds use default centering from wrapContentSize.
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterEnd)
            ) {
              // The click handler is an empty lambda, so taps on outgoing text do nothing here.
              TextMessages(
                modifier = Modifier.align(Alignment.CenterEnd),
                type = message,
                emojiUtils = emojiUtils,
                onClick = { }
              )
            }
          }

          is MessageType.VoiceMessageIn -> {
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize()
            ) {
              Text(
                text = message.toString(),
                style = bodyStyle
              )
            }
          }

          is MessageType.VoiceMessageOut -> {
            Box(
              Modifier
                .fillMaxWidth()
                .wrapContentSize()
            ) {
              Text(
                text = message.toString(),
                style = bodyStyle
              )
            }
          }

          else -> {
            /* nothing to do */
          }
        }

      }

      // The date header is emitted after the group's messages, so in the reversed layout it is
      // drawn above them.
      item {
        ChatComposable(chatDate = date)
      }
    }
  }
}
