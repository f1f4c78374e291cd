/*
 * Draws one row of an eight-column emoji grid from a flat emoji list, with rowIndex choosing which
 * eight entries to show. Each filled cell is clickable emoji text that reports its emoji through
 * onEmojiClick. Positions past the end of the list become blank cells with the same minimum size.
 */
package com.bratevan.net.presentation.main.chat.composables.emoji

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevan.net.presentation.common.emojiFontFamily
import belrevia.core.utils.presentation.common.appFontFamily

class EmojiTableRow(
    private val rowIndex: Int,
    private val emojis: List<String>,
    private val onEmojiClick: (String) -> Unit
) {


    @Composable
    fun drawEmojiRow(
        itemsScope: LazyItemScope
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The column count 8 appears here and in the index math below, and both must change
            // together.
            repeat(8) {
                // For example, with rowIndex 2 and it 3 the index is 19. With 21 emojis, row 2
                // shows indices 16 to 20 followed by three blanks.
                val currentEmojiIndex = rowIndex * 8 + it
                if (currentEmojiIndex < emojis.size) {
                    val emoji = emojis[currentEmojiIndex]
                    Text(
                        text = emoji,
                        modifier = Modifier
                            .clip(RoundedCornerShape(10))
                            .clickable(
                                onClick = remember(onEmojiClick, emoji) {
                                    EmojiTableItemClick(onEmojiClick, emoji)
                                }
                            )
                            .sizeIn(minWidth = 42.dp, minHeight = 42.dp)
                            .padding(4.dp),
                        style = LocalTextStyle.current.copy(
                            fontSize = 28.sp,
                            fontFamily = emojiFontFamily,
                            textAlign = TextAlign.Center,
                        )
                    )
                } else {
                    // Empty cell keeps the last row aligned with the full rows above it
                    Text(
                        text = "",
                        modifier = Modifier
                            .sizeIn(minWidth = 42.dp, minHeight = 42.dp)
                            .padding(4.dp),
                        fontFamily = appFontFamily,
                    )
                }
            }
        }
    }
}
