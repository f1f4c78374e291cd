/*
 * Builds an emoji picker from fixed code point ranges and shows it in Compose. The full table and
 * each category's list come from the same ranges list, in its order. EmojiTable keeps a selected
 * tab index and a list state. Changing the index recomputes that category's emojis, which the lazy
 * column lays out eight to a row above a tab bar. A coroutine watches the scroll position and
 * reports when the list leaves its top.
 */
package com.bratevan.net.presentation.main.chat.composables.emoji

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backspace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Built once at file level and called in the bar as a plain composable; the icon has no content
 * description.
 */
private val backspaceIcon = @Composable { Icon(imageVector = Icons.Outlined.Backspace, contentDescription = null) }

// Code point ranges of each category; every code point in a range is one emoji of the table.
private val emojiCategoryRanges: List<Pair<EmojiCategory, List<IntRange>>> = listOf(
    EmojiCategory.SmileysAndPeople to listOf(0x1F600..0x1F64F, 0x1F466..0x1F469, 0x1F44A..0x1F450),
    EmojiCategory.AnimalsAndNature to listOf(0x1F400..0x1F43C, 0x1F330..0x1F344),
    EmojiCategory.FoodAndDrink to listOf(0x1F345..0x1F37F),
    EmojiCategory.Activity to listOf(0x1F3A0..0x1F3CA),
    EmojiCategory.TravelAndPlaces to listOf(0x1F680..0x1F6C5, 0x1F3E0..0x1F3F0),
    EmojiCategory.Objects to listOf(0x1F4A1..0x1F4FC),
    EmojiCategory.Symbols to listOf(0x1F493..0x1F49F, 0x2764..0x2764, 0x1F500..0x1F53D),
    EmojiCategory.Flags to listOf(0x1F3F3..0x1F3F4, 0x1F6A9..0x1F6A9),
)

/**
 * Character.toChars returns a surrogate pair above 0xFFFF, so 0x1F600 becomes a two-char string,
 * while 0x2764..0x2764 yields one one-char string.
 */
private fun IntRange.toEmojis(): List<String> = map { String(Character.toChars(it)) }

/**
 * first throws if the category has no entry. The panel's categories come from this same list, so
 * each lookup finds one. SmileysAndPeople yields 80 + 4 + 7 = 91 strings.
 */
private fun emojisOf(category: EmojiCategory): List<String> =
    emojiCategoryRanges.first { it.first == category }.second.flatMap { it.toEmojis() }

/**
 * Every emoji of the table, category after category.
 */
fun emojiTable(): List<String> = emojiCategoryRanges.flatMap { (_, ranges) -> ranges.flatMap { it.toEmojis() } }

/**
 * Emoji panel: the rows of the chosen category above a bar of category tabs and a backspace key.
 * Scrolling the rows reports onExpandedEmojiBar once the list leaves its top.
 */
@Composable
fun EmojiTable(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onClickEmoji: (String) -> Unit,
    onClickBackspace: () -> Unit,
    onExpandedEmojiBar: () -> Unit,
) {
    // Returning before any remember drops this state from composition, so when the panel shows
    // again, tab and scroll restart at 0.
    if (!isVisible) return
    val categories = remember { emojiCategoryRanges.map { it.first } }
    val selectedIndex: MutableState<Int> = remember { mutableStateOf(0) }
    // Replacing the held LazyListState restarts the effect keyed on it below.
    val listState: MutableState<LazyListState> = remember { mutableStateOf(LazyListState(0)) }
    val emojis = remember(selectedIndex.value) { emojisOf(categories[selectedIndex.value]) }

    LaunchedEffect(listState.value) {
        // snapshotFlow emits only on change, so the callback fires once per move from the top to a
        // scrolled position, not on every scroll frame.
        snapshotFlow { listState.value.firstVisibleItemIndex > 0 }.collect { scrolled ->
            if (scrolled) onExpandedEmojiBar()
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState.value
        ) {
            // Ceiling division into rows of eight: 91 emojis give (91 + 7) / 8 = 12 rows, the last
            // holding 3; an empty list gives 0 rows.
            val rows = (emojis.size + 7) / 8
            // The row object is rebuilt only when its index, the category's list or the click
            // callback changes.
            items(count = rows) { rowIndex ->
                remember(rowIndex, emojis, onClickEmoji) { EmojiTableRow(rowIndex, emojis, onClickEmoji) }
                    .drawEmojiRow(this)
            }
        }
        // Eight category boxes and the backspace box each take weight 1f, so the bar splits into
        // nine equal slots.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each click handler is remembered per index and receives the remembered state holders
            // themselves rather than their current values.
            categories.forEachIndexed { index, category ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = remember(index) { EmojiBarTabClick(index, listState, selectedIndex) }),
                    contentAlignment = Alignment.Center
                ) {
                    EmojiBarCategoryIcon(category, tinted = index == selectedIndex.value).drawCategoryIcon()
                }
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onClickBackspace),
                contentAlignment = Alignment.Center
            ) {
                backspaceIcon()
            }
        }
    }
}
