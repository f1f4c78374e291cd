/*
 * Provides the Compose pieces for entering a confirmation code one character per cell: a row of
 * cells that shows a List<Char?> and reports taps, a per-second countdown, and two pure helpers
 * that compute the next code and focus. Neither the row nor the helpers hold the code. The row
 * only reports focus changes and paste requests through its callbacks. Each helper returns a fresh
 * list paired with a focus index, which can be passed back in as confirmCode and focusPosition. A
 * null entry is an empty cell.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.DigitalKeyboardKey
import belrevia.core.utils.presentation.common.ScaleAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import java.util.Date
import kotlin.math.max

/**
 * Draws one square cell per entry of confirmCode, sized from the measured width of the box. A tap
 * moves focus to that cell, and a long press also opens a paste menu when pasteEnabled is true.
 * Focus, text and error colour all come from parameters, so a cell's look changes only when the
 * caller recomposes with new values.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ConfirmCodeFieldTest(
    modifier: Modifier,
    confirmCode: List<Char?>,
    isError: Boolean,
    focusPosition: Int = 0,
    pasteEnabled: Boolean = true,
    onChangeFocusPosition: (position: Int) -> Unit,
    onClickPasteButton: () -> Unit,
) {
    val localDensity = LocalDensity.current
    val symbols = confirmCode.size
    // This is the gap, in pixels, assumed when sizing cells, but the Row below places cells 12.dp
    // apart and centres them, so the unused space shows as equal side margins.
    val minSpacing = with(localDensity) { 16.dp.toPx() }

    // Last measured box width in pixels; it is zero until the first layout pass.
    val fieldWidth = remember { mutableStateOf(0) }
    val sizeOneField = remember(fieldWidth.value) {
        derivedStateOf {
            // Each cell gets the box width minus the assumed gaps, split evenly with integer
            // division. With a 1000 px box, density 2 and six cells, (1000 - 5 * 32) / 6 = 140 px;
            // the Row then uses 6 * 140 + 5 * 24 = 960 px and centres it, leaving 20 px on each
            // side.
            if (symbols <= 0) 0 else ((fieldWidth.value.toFloat() - minSpacing * (symbols - 1)).toInt()) / symbols
        }
    }

    // Move focus back to the first cell once the code has been cleared
    LaunchedEffect(confirmCode) {
        // The list is not snapshot state, so this flow reads it once per launch, and the effect
        // restarts whenever an unequal confirmCode arrives. The joined string is empty only when
        // every entry is null or there are none, and that resets focus to 0.
        snapshotFlow { confirmCode.joinToString("") { it?.toString() ?: "" } }
            .distinctUntilChanged()
            .filter { it.isEmpty() }
            .collect { onChangeFocusPosition(0) }
    }

    // Forces left-to-right order so index 0 stays the leftmost cell in right-to-left locales too.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = modifier.onSizeChanged { fieldWidth.value = it.width },
            contentAlignment = Alignment.Center,
        ) {
            // Before the first measurement the width is 0, and the formula gives zero or a
            // negative size, so no cells are drawn until a real width is known.
            if (sizeOneField.value > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(space = 12.dp, alignment = Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val colorFocusedBackground = colorResource(id = R.color.y)
                    val colorFocusedBorder = colorResource(id = R.color.n)
                    for (idx in 0 until symbols) {
                        val symbol = confirmCode[idx]
                        // The focused cell gets border colour n, while other cells use background
                        // colour y for their border, so only the focused cell shows an outline.
                        val colorState = remember(focusPosition) {
                            derivedStateOf {
                                if (focusPosition == idx)
                                    colorFocusedBorder
                                else
                                    colorFocusedBackground
                            }
                        }
                        // Fades the border between those two colours over 200 ms when focus moves.
                        val animatedColorBorder = animateColorAsState(
                            targetValue = colorState.value,
                            animationSpec = tween(200)
                        )
                        // Per-cell flag for the paste menu; it is remembered by the cell's
                        // position in the loop, so it belongs to that index.
                        val isVisibleNumberTextField = remember {
                            mutableStateOf(false)
                        }
                        val interactionSource = remember {
                            MutableInteractionSource()
                        }

                        val modifier = Modifier.size(with(localDensity) {
                            sizeOneField.value.toDp()
                        })
                            .background(
                                color = colorFocusedBackground,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .border(
                                width = 2.dp,
                                color = animatedColorBorder.value,
                                shape = RoundedCornerShape(12.dp),
                            )
                            .combinedClickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onLongClick = {
                                    onChangeFocusPosition(idx)
                                    isVisibleNumberTextField.value = true
                                },
                                onClick = {
                                    onChangeFocusPosition(idx)
                                },
                            )
                        Box(
                            modifier = modifier,
                            contentAlignment = Alignment.Center
                        ) {
                            // A null symbol renders as empty text. Converting 22.dp to sp keeps
                            // the glyph the same physical size whatever the user's font scale.
                            ScaleAnimation(
                                targetState = symbol,
                                content = {
                                    val symbolText = it?.toString() ?: ""
                                    val fontSize = with(localDensity) { 22.dp.toSp() }
                                    BasicText(
                                        modifier = Modifier.wrapContentSize(),
                                        text = symbolText,
                                        style = TextStyle(
                                            color = colorResource(
                                                id = when {
                                                    // All cells switch their text to the error colour
                                                    // together while isError is true.
                                                    isError -> R.color.I
                                                    else -> R.color.J
                                                }
                                            ),
                                            fontSize,
                                            FontWeight.SemiBold,
                                            textAlign = TextAlign.Center
                                        )
                                    )
                                }
                            )
                            // The menu opens only when both pasteEnabled and this cell's
                            // long-press flag are true, so a long press with paste disabled just
                            // moves focus.
                            DropdownMenu(
                                expanded = pasteEnabled && isVisibleNumberTextField.value,
                                onDismissRequest = { isVisibleNumberTextField.value = false },
                                modifier = Modifier
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        color = colorResource(id = R.color.A),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .clickable {
                                        // The whole menu surface is the click target: it closes
                                        // the menu first, then asks the caller to paste.
                                        isVisibleNumberTextField.value = false
                                        onClickPasteButton()
                                    },
                            )
                            {
                                BasicText(
                                    text = stringResource(id = R.string.belrevia_core_utils_hint_paste),
                                    modifier = Modifier.padding(
                                        horizontal = 16.dp,
                                        vertical = 12.dp,
                                    ),
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        color = colorResource(
                                            id = R.color.P
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the time left until millis, an absolute epoch time in milliseconds, and passes the
 * remaining milliseconds to content, never below 0.
 */
@Composable
fun TimerContent(
    millis: Long,
    content: @Composable (timer: Long) -> Unit
) {
    val timerMillis = remember { mutableLongStateOf(max(0L, millis - Date().time)) }
    // Keyed on millis so that a new deadline restarts the countdown from the clock; the remembered
    // initial value is computed only on first composition.
    LaunchedEffect(key1 = millis) {
        timerMillis.longValue = max(0L, millis - Date().time)
        while (timerMillis.longValue > 0L) {
            delay(1000L)
            // Counts down in fixed one-second steps rather than re-reading the clock: a deadline
            // 2500 ms away yields 2500, 1500, 500, then 0, and the loop ends.
            timerMillis.longValue = max(0L, timerMillis.longValue - 1000L)
        }
    }
    content(timerMillis.longValue)
}

/**
 * Copies clipboard text into the cells starting at focusPosition, one character per cell, stopping
 * at the last cell or the end of the text. Cells before focusPosition and beyond the text keep
 * their values. With six cells, focus 2 and clipboard 1234, cells 2 to 5 become 1, 2, 3, 4; with
 * clipboard 12, only cells 2 and 3 change. Characters are not filtered, and focus is returned
 * unchanged.
 */
fun pasteIntoCode(
    clipboardManager: ClipboardManager,
    code: List<Char?>,
    focusPosition: Int,
): Pair<List<Char?>, Int> {
    val codeMutable = code.toMutableList()
    val clipboard = clipboardManager.getText()
    // A null clipboard result returns an unchanged copy of code.
    clipboard?.let { text ->
        for (counter in focusPosition until code.size) {
            val i = counter - focusPosition
            if (i >= text.text.length)
                break
            codeMutable[counter] = text[i]
        }
    }
    return codeMutable.toList() to focusPosition
}

/**
 * Computes the code and focus after one keypress. focusPosition must be a valid index, since
 * code[focusPosition] and subList throw otherwise.
 */
fun applyKeyInput(
    key: DigitalKeyboardKey,
    code: List<Char?>,
    focusPosition: Int,
): Pair<List<Char?>, Int> {
    val codeMutable = code.toMutableList()
    val newFocusPosition = if (key == DigitalKeyboardKey.Backspace) {
        // Backspace on a filled cell clears it and keeps focus. On an empty cell it clears nothing
        // and only moves focus one step left, stopping at 0.
        if (code[focusPosition] != null) {
            // mapIndexed is used only for its side effect of writing into codeMutable; its result
            // list is discarded.
            codeMutable.mapIndexed { index, ch ->
                codeMutable[index] = if (index == focusPosition) null else ch
            }
            focusPosition
        } else {
            max(0, focusPosition - 1)
        }
    } else {
        codeMutable.mapIndexed { index, ch ->
            codeMutable[index] = if (index == focusPosition) key.char else ch
        }
        // After the key is written at focus, focus moves to the first empty cell at or after it;
        // earlier empty cells are never chosen. With [1, null, 3, null] and focus 1, typing 7
        // gives [1, 7, 3, null], and the search finds null at offset 2, so focus becomes 3.
        val subList = codeMutable.subList(focusPosition, codeMutable.size)
        val index = subList.indexOf(null)
        if (index >= 0) {
            val nextIndex = focusPosition + index
            nextIndex
        } else {
            // No empty cell remains from focus onward, so focus stays on the cell just typed.
            focusPosition
        }
    }
    return codeMutable.toList() to newFocusPosition
}
